/*
 * Carries the three strings appURI, success and latestVersion, read from the server's version JSON
 * by VersionManager.
 */
package in.gov.belsatia.misd.ansh.VersionManagement;

public class VersionEntity {
	
	private String appURI;
	private String success;
	private String latestVersion;
	
	public String getAppURI() {
		return appURI;
	}
	public void setAppURI(String appURI) {
		this.appURI = appURI;
	}
	public String getLatestVersion() {
		return latestVersion;
	}
	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}
	public String getSuccess() {
		return success;
	}
	public void setSuccess(String success) {
		this.success = success;
	}

}
