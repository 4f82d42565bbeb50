/*
 * Holds an integer width and height, built from two ints or from a string split on its first "x",
 * and derives a same-aspect-ratio size for a new width.
 */
package com.weldenor.commonutilityjava.models;

public class Dimension
	{
		private int width;
		private int height;

		public Dimension(int width, int height)
		{
			this.width = width;
			this.height = height;
		}

		public Dimension(String s)
		{
			if (s != null && !s.isEmpty())
			{
				String[] dims = s.split("x", 2);
				width = Integer.parseInt(dims[0]);
				height = Integer.parseInt(dims[1]);
			}
		}

		public int getWidth()
		{
			return width;
		}

		public int getHeight()
		{
			return height;
		}

		public Dimension scaleToWidth(int targetWidth)
		{
			// For example, 1920x1080 scaled to 640 gives 640 / (1920/1080) = 360, and the cast
			// drops any fraction.
			int targetHeight = (int) (targetWidth / ((double) getWidth() / (double) getHeight()));
			return new Dimension(targetWidth, targetHeight);
		}
	}
