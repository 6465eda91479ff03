package com.bralevo.live.core.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A baccarat table's history: two histories are equal when they hold equal entries in the same
 * order.
 */
public class BaccaratResult {

	public final List<BaccaratResultEntry> list = new ArrayList<BaccaratResultEntry>();

	@Override
	public String toString() {
		return "BCRHistory [list=" + list + ", toString()=" + super.toString() + "]";
	}

	public static BaccaratResult createFakeHistory()
	{
		BaccaratResult hist = new BaccaratResult();
		
		// Each pass's two draws make one entry: the result (0 tie, 1 banker, 2 player) and the
		// winning hand's value.
		for (int i=0, numItems = (int)(100*Math.random()); i < numItems; i++)
		{
			int result = (int)(3*Math.random());
			int value = (int)(10*Math.random());
			hist.list.add(new BaccaratResultEntry(result, value, result == 1, result == 2));
		}
		
		return hist;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Subclasses never equal this class.
		if (getClass() != obj.getClass())
			return false;
		return list.equals(((BaccaratResult) obj).list);
	}

	@Override
	public int hashCode() {
		return list.hashCode();
	}
}
