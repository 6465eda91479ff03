package com.bralevo.live.core.api;

/**
 * Carries no fields, so two instances of this exact class are always equal and only null versus
 * non-null tells histories apart.
 */
public class BaccaratResult {

	@Override
	public String toString() {
		return "BCRHistory [list=" + ", toString()=" + super.toString() + "]";
	}

	public static BaccaratResult createFakeHistory()
	{
		BaccaratResult hist = new BaccaratResult();
		
		// entries are not stored, only the random draws remain
		for (int i=0, numItems = (int)(100*Math.random()); i < numItems; i++)
		{
			Math.random();
			Math.random();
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
		return true;
	}
}
