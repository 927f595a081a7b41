package be.velledex.placeholderhookcore.web;

/**
 * The plugin's web server; this plugin starts none
 */
public class WebServer {
	/**
	 * Only ever set to null in this class.
	 */
	private static WebServer instance = null;

	/**
	 * Get the running web server
	 *
	 * @return Web server, or null when none runs
	 */
	public static WebServer getInstance() {
		return instance;
	}

	/**
	 * Stop the web server
	 */
	public void stop() {
		instance = null;
	}
}
