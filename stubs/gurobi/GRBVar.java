// Stand-in for Gurobi's GRBVar: an ojAlgo variable and its value after GRBModel.optimize().
package gurobi;

import org.ojalgo.optimisation.Variable;

public class GRBVar
{
	final Variable variable;
	double value;

	GRBVar(Variable variable)
	{
		this.variable = variable;
	}
}
