/*
 * Chooses subjects and places each chosen one into an 8-hour by 5-day weekly grid with a binary
 * integer program solved by Gurobi, then writes the placement to a file. main takes a path prefix
 * from args[0], and iniciarParam must run first because it fills the shared static m, Name, C, R
 * and P that size and weight every variable and constraint. After optimizing, the slots of each
 * selected subject are written to "result" under the same prefix as Name;day;hour; records.
 */
import gurobi.GRB;
import gurobi.GRBEnv;
import gurobi.GRBException;
import gurobi.GRBLinExpr;
import gurobi.GRBModel;
import gurobi.GRBVar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class Gurobisalo 
{
	/**
	 * Slots per day (h) and days per week (d), so there are 8 × 5 = 40 slots for every subject.
	 */
	public static final int h = 8;
	public static final int d = 5 ;
	public static int m;
	public static int R[];
	public static int C[];
	public static String Name[];
	public static int P[][][]; 
	public static String RUTA;
	public static void main(String[] args) 
	{
		try 
		{	
			GRBEnv   env   = new GRBEnv();
			GRBModel model = new GRBModel(env);
			RUTA = args[0];
			iniciarParam(RUTA+"data");

			// Indexed as [subject][hour][day], while the variable names list hour, day, subject.
			GRBVar[][][] varsX = new GRBVar[m][h][d];
			for(int i = 0; i < h; i++)
			{
				for(int j=0; j < d; j++)
				{
					for(int v=0; v < m; v++)
					{
						String varName = "X_"+String.valueOf(i)+"_"+String.valueOf(j)+"_"+String.valueOf(v);
						varsX[v][i][j] = model.addVar(0.0, 1.0, 0.0, GRB.BINARY, varName);
					}
				}
			}
			GRBVar[] varsY = new GRBVar[m];
			for(int v=0; v < m; v++)
			{
				String varName = "Y_"+String.valueOf(v);
				// The objective coefficient C[v] makes the objective the sum of C over the chosen
				// subjects.
				varsY[v] = model.addVar(0.0, 1.0, C[v], GRB.BINARY, varName);
			}


			// Gurobi adds variables lazily, so the update makes them usable in the constraints
			// below.
			model.update();


			// At most one subject per hour/day slot
			for (int i=0; i< h; i++)
			{
				for (int j=0; j< d; j++)
				{
					GRBLinExpr expr = new GRBLinExpr();
					for (int v = 0; v < m; v++)
						expr.addTerm(1.0,varsX[v][i][j]);
					String constrName = "V_"+String.valueOf(i)+"_"+String.valueOf(j);
					model.addConstr(expr, '<',1.0, constrName);
				}
			}


			// A selected subject takes exactly R[v] slots, an unselected one none
			for (int v=0; v < m; v++)
			{
				GRBLinExpr expr = new GRBLinExpr();
				GRBLinExpr exprY = new GRBLinExpr();
				exprY.addTerm(R[v], varsY[v]);
				for (int i=0; i< h; i++)
				{
					for (int j=0; j< d; j++)
						expr.addTerm(1.0,varsX[v][i][j]);
				}
				String constrName = "N_"+String.valueOf(v);
				model.addConstr(expr, '=', exprY,constrName);
			}

			// A subject may only be placed in slots where it is available
			for (int v=0; v < m; v++)
			{
				for (int i=0; i< h; i++)
				{
					for (int j=0; j< d; j++)
					{
						GRBLinExpr expr = new GRBLinExpr();
						expr.addTerm(1.0, varsX[v][i][j]);
						String constrName = "P_"+String.valueOf(v)+"_"+String.valueOf(i)+"_"+String.valueOf(j);
						// P is 0 or 1, so a slot with no listed availability forces its X to 0.
						model.addConstr(expr, '<', P[v][i][j],constrName);
					}
				}
			}

			GRBLinExpr exprw = new GRBLinExpr();
			for (int v=0; v < m; v++)
			{
				exprw.addTerm(C[v], varsY[v]);
			}
			model.update();
			// A sense of -1 maximizes the total C of the selected subjects.
			model.set(GRB.IntAttr.ModelSense, -1);  
			model.optimize();

			double x[][][] = model.get(GRB.DoubleAttr.X,varsX);
			
			File directorioResultado = new File(RUTA); 
            if (!directorioResultado.exists()) { 
                directorioResultado.mkdirs(); 
            }
            File archivoResultado = new File(directorioResultado,"result");
            PrintWriter out = new PrintWriter(archivoResultado);
            // Evaluated with the solution values, so it prints the objective reached.
            System.out.println("OOOOOOOOO "+exprw.getValue());
			double y[] = model.get(GRB.DoubleAttr.X,varsY);
			boolean lineaEscrita = false;
			for(int v = 0; v<m; v++)
			{
				System.out.println("y[v] = "+y[v]);
				// Checking against 0.5 rounds binary values that the solver returns within
				// tolerance of 0 or 1.
				if(y[v] > 0.5)
				{
					for(int j= 0; j< d; j++)
					{
						for(int i =0; i< h; i++)
						{
							if(x[v][i][j] > 0.5)
							{
								// Each record except the first starts on a new line, so the file
								// ends without a trailing newline.
								if(lineaEscrita)
								{
									out.println();				
								}
									lineaEscrita = true;

								System.out.print("Dia: "+(j+1));
								System.out.println("\tHora " +(i+1));


								out.print(Name[v] + ";"+(j+1)+";"+(i+1)+";");
								
							}
						}
					}
				}
			}
			out.close();

			model.dispose();
			env.dispose();
		}
		catch (GRBException e) 
		{
			System.out.println("Error code: " + e.getErrorCode() + ". " + e.getMessage());
		}
		catch (IOException e) 
		{
			System.out.println("IO Error");
		}
			
	}

	/**
	 * Expects m on the first line, then one ignored line, then "name;C;R" lines up to a line of
	 * ten dashes. Availability lines "name;day;hour" follow until a dash line, an empty line or
	 * end of file.
	 */
	private static void iniciarParam(String path) throws IOException 
	{
		try{
			BufferedReader in = new BufferedReader( new FileReader(new File(path)));
			String linea = in.readLine();

			m = Integer.parseInt(linea);
			in.readLine();
			linea = in.readLine();
			Name = new String[m];
			R = new int[m];
			C = new int[m];
			int k = 0;
			while(!linea.equals("----------"))
			{
				String[] data = linea.split(";");
				Name[k] = data[0];
				C[k] = Integer.parseInt(data[1]);
				R[k] = Integer.parseInt(data[2]);
				System.out.println("Name["+k+"] = "+Name[k]);
				System.out.println("R["+k+"] = "+R[k]);
				System.out.println("C["+k+"] = "+C[k]);

				k++;
				linea = in.readLine();
			}

			// Every slot starts unavailable; only slots listed in the file are set to 1.
			P = new int[m][h][d];
			for(int i = 0; i<h; i++)
			{
				for(int j=0 ; j<d; j++)
				{
					for(int v = 0;v<m; v++)
					{
						P[v][i][j] = 0;
					}
				}
			}
			linea = in.readLine();
			while(linea!= null && !linea.equals("----------") && !linea.equals(""))
			{
				String[] data = linea.split(";");
				String name = data[0];

				int v = buscarMateria(name);
				// Day and hour are 1-based in the file, so "Math;2;3" sets P[v][2][1].
				int j = Integer.parseInt(data[1])-1;
				int i = Integer.parseInt(data[2])-1;
				P[v][i][j] = 1;
				System.out.println("P["+name+"]["+(j+1)+"]["+(i+1)+"] = " + P[v][i][j]);
				linea = in.readLine();
			}
			for(int v = 0; v<m; v++)
			{
				for(int j=0; j<d; j++)
				{
					for(int i = 0; i<h; i++)
					{
						System.out.println("P["+Name[v]+"]["+(j+1)+"]["+(i+1)+"] = " + P[v][i][j]);
					}
				}
			}
		}catch(NullPointerException e)
		{
			System.out.println("Houston we have a problem with the file");
		}
		
	}	
	/**
	 * A linear search by exact string match that returns the index of the first matching name.
	 */
	private static int buscarMateria(String materia) 
	{
		int i = 0;
		while(i!=Name.length)
		{
			if(Name[i].equals(materia))
			{
				return i;
			}
			i++;
		}
		return 0;
	}
	
}
