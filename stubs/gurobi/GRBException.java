// Stand-in for Gurobi's GRBException, thrown by the ojAlgo-backed GRBModel.
package gurobi;

public class GRBException extends Exception
{
	private final int errorCode;

	public GRBException(int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode()
	{
		return errorCode;
	}
}
