package com.ixbetro.components;

public final class R {

	/** Constructor to prevent initialization. */
	private R() {
	}

	public static final class string {

		/** Constructor to prevent initialization. */
		private string() {
		}

		public static final int updating = 2131296313;

		public static final int downloading = 2131296273;

		public static final int downloadError = 2131296270;

		public static final int sdCardNotEnough = 2131296304;

		public static final int netBreak = 2131296288;

		public static final int netConnectFailed = 2131296289;

	}

}
