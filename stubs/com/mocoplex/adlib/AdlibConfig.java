/*
 * Stand-in for the adlib ad SDK's configuration (the SDK is served by no registry):
 * it accepts the ad platform bindings and loads none of them.
 */
package com.mocoplex.adlib;

public class AdlibConfig {

	private static final AdlibConfig instance = new AdlibConfig();

	public static AdlibConfig getInstance() {
		return instance;
	}

	public void bindPlatform(String name, String className) {
	}
}
