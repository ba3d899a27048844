// Stand-in for Gurobi's GRBVar: an ojAlgo variable, whose value ojAlgo sets in GRBModel.optimize().
package gurobi;

import org.ojalgo.optimisation.Variable;

public class GRBVar
{
	final Variable variable;

	GRBVar(Variable variable)
	{
		this.variable = variable;
	}

	double value()
	{
		return variable.getValue().doubleValue();
	}
}
