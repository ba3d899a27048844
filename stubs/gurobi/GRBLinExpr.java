// Stand-in for Gurobi's GRBLinExpr: a sum of coefficient times variable, handed to ojAlgo by GRBModel.
package gurobi;

import java.util.LinkedHashMap;
import java.util.Map;

public class GRBLinExpr
{
	final Map<GRBVar, Double> terms = new LinkedHashMap<>();

	public void addTerm(double coeff, GRBVar var)
	{
		terms.merge(var, coeff, Double::sum);
	}

	public double getValue()
	{
		double value = 0.0;
		for (Map.Entry<GRBVar, Double> term : terms.entrySet())
			value += term.getValue() * term.getKey().value();
		return value;
	}
}
