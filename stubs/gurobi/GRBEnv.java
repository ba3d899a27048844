// Stand-in for Gurobi's GRBEnv: the ojAlgo solver behind GRBModel needs no environment.
package gurobi;

public class GRBEnv
{
	/**
	 * Empty here; Gurobi's dispose releases the environment.
	 */
	public void dispose()
	{
	}
}
