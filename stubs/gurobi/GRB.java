// Stand-in for Gurobi's GRB constants, with only what Gurobisalo uses; GRBModel solves with ojAlgo.
package gurobi;

public class GRB
{
	public static final char BINARY = 'B';

	public enum IntAttr
	{
		ModelSense
	}

	public enum DoubleAttr
	{
		X
	}
}
