package com.hw.photomovie;

public final class R {
	private R() {
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131820581;
		public static final int action_settings = 2131820573;
		public static final int hello_world = 2131820700;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int activity_horizontal_margin = 2131165263;
		public static final int activity_vertical_margin = 2131165264;
	}
}
