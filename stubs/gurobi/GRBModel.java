// Stand-in for Gurobi's GRBModel: builds an ojAlgo ExpressionsBasedModel and solves it with ojAlgo.
package gurobi;

import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Optimisation;
import org.ojalgo.optimisation.integer.IntegerStrategy;

public class GRBModel
{
	private final ExpressionsBasedModel model = new ExpressionsBasedModel();
	private boolean maximise;

	public GRBModel(GRBEnv env)
	{
		// ojAlgo's GMI cuts make it miss timetables that exist (a lower value or INFEASIBLE); fractionality 1 turns them off
		model.options.integer(IntegerStrategy.newConfigurable().withGMICutConfiguration(new IntegerStrategy.GMICutConfiguration().withFractionality(1.0)));
	}

	public GRBVar addVar(double lb, double ub, double obj, char type, String name)
	{
		return new GRBVar(model.addVariable(name).lower(lb).upper(ub).weight(obj).integer(type == GRB.BINARY));
	}

	public void update()
	{
	}

	/**
	 * Every sense other than '=' is treated as less-or-equal in this stub, unlike Gurobi, where
	 * '>' gives a greater-or-equal constraint.
	 */
	public void addConstr(GRBLinExpr expr, char sense, double rhs, String name)
	{
		Expression constr = model.addExpression(name).upper(rhs);
		if (sense == '=')
			constr.lower(rhs);
		for (GRBVar var : expr.terms.keySet())
			constr.add(var.variable, expr.terms.get(var));
	}

	public void addConstr(GRBLinExpr lhs, char sense, GRBLinExpr rhs, String name)
	{
		GRBLinExpr expr = new GRBLinExpr();
		expr.terms.putAll(lhs.terms);
		for (GRBVar var : rhs.terms.keySet())
			expr.addTerm(-rhs.terms.get(var), var);
		addConstr(expr, sense, 0.0, name);
	}

	/**
	 * The attribute is ignored and only -1 selects maximising, unlike Gurobi, which sets the named
	 * attribute.
	 */
	public void set(GRB.IntAttr attr, int value)
	{
		maximise = value == -1;
	}

	public void optimize() throws GRBException
	{
		Optimisation.Result result = maximise ? model.maximise() : model.minimise();
		if (!result.getState().isFeasible())
			throw new GRBException(1, "No feasible solution: " + result.getState());
	}

	public double[] get(GRB.DoubleAttr attr, GRBVar[] vars)
	{
		double[] values = new double[vars.length];
		for (int k = 0; k < vars.length; k++)
			values[k] = vars[k].value();
		return values;
	}

	public double[][][] get(GRB.DoubleAttr attr, GRBVar[][][] vars)
	{
		double[][][] values = new double[vars.length][][];
		for (int v = 0; v < vars.length; v++)
		{
			values[v] = new double[vars[v].length][];
			for (int i = 0; i < vars[v].length; i++)
				values[v][i] = get(attr, vars[v][i]);
		}
		return values;
	}

	public void dispose()
	{
	}
}
