/*
 * Stand-in for the adlib ad SDK's configuration (the SDK is served by no registry):
 * it records which ad platform classes are bound to which names and loads none of them.
 */
package com.mocoplex.adlib;

import java.util.HashMap;
import java.util.Map;

public class AdlibConfig {

	private static final AdlibConfig instance = new AdlibConfig();

	private final Map<String, String> platforms = new HashMap<String, String>();

	public static AdlibConfig getInstance() {
		return instance;
	}

	public void bindPlatform(String name, String className) {
		platforms.put(name, className);
	}
}
