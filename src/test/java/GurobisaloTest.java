/*
 * Runs Gurobisalo.main on temporary directories holding a data file, checking the printed text and
 * the result file it writes; run captures System.out in a byte buffer around each call.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class GurobisaloTest
{
	/**
	 * The directory goes in with a trailing slash as the only argument; finally restores the real
	 * System.out even if main throws.
	 */
	private static String run(Path dir)
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			Gurobisalo.main(new String[] {dir + "/"});
		}
		finally
		{
			System.setOut(stdout);
		}
		return printed.toString();
	}

	@Test
	public void placesTheSubjectsOfGreatestValue() throws Exception
	{
		Path dir = Files.createTempDirectory("gurobisalo");
		Files.writeString(dir.resolve("data"), "3\nName;C;R\nMath;5;2\nArt;3;1\nMusic;4;1\n----------\n"
				+ "Math;1;1\nMath;1;2\nArt;1;1\nMusic;2;3\n");
		assertTrue(run(dir).contains("OOOOOOOOO 9.0"));
		assertEquals("Math;1;1;\nMath;1;2;\nMusic;2;3;", Files.readString(dir.resolve("result")));
		Path other = Files.createTempDirectory("gurobisalo");
		Files.writeString(other.resolve("data"), "3\nName;C;R\nMath;19;5\nArt;13;6\nMusic;5;8\n----------\n"
				+ "Math;1;3\nMath;2;2\nMath;3;6\nMath;4;4\nMath;5;5\nArt;1;8\nArt;1;2\nMusic;3;8\nMusic;1;8\nMusic;4;5\n");
		run(other);
		assertEquals("Math;1;3;\nMath;2;2;\nMath;3;6;\nMath;4;4;\nMath;5;5;", Files.readString(other.resolve("result")));
	}

	@Test
	public void missingDataFilePrintsIoError() throws Exception
	{
		// A fresh directory has no data file, and the test expects main to print an IO Error
		// message rather than throw.
		assertTrue(run(Files.createTempDirectory("gurobisalo")).contains("IO Error"));
	}
}
