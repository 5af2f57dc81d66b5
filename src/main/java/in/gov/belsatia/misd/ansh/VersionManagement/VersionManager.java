/*
 * Fetches the latest-version description from a URL as JSON and maps it into a VersionEntity. It
 * also checks for, or deletes, the ansh.apk file at the root of external storage.
 */
package in.gov.belsatia.misd.ansh.VersionManagement;

import android.os.Environment;
import android.util.Log;

import in.gov.belsatia.misd.ansh.Commons.AnshHttpClient;

import java.io.File;

import org.json.JSONObject;

public class VersionManager {

	private String fileURL;
	private String filePath;




	public VersionManager(){
		Log.i("INFO","Application Management Called");
		this.filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ansh.apk";		
	}

	public VersionEntity getLatestVersionInfo(String Url) throws Exception	{
		
		VersionEntity objVersionEntity;
		
		String result = AnshHttpClient.sendHttpRequest(Url);
		// Parse through the JSONObject returned from server
		Log.i("VERSIONINFO", "Latest Version : "+result.trim());
		// getString throws JSONException if any of the three keys is missing, so a partial
		// response yields an exception, not a half-filled entity.
		JSONObject versionInfo = new JSONObject(result);
		
		objVersionEntity = new VersionEntity();

		objVersionEntity.setAppURI(versionInfo.getString("appURI"));
		objVersionEntity.setSuccess(versionInfo.getString("success"));
		objVersionEntity.setLatestVersion(versionInfo.getString("latestVersion"));
		
		return objVersionEntity;
		
	}


	public boolean isFileAvailable()
	{
		File objFile = new File(this.filePath);
		return objFile.exists(); 
	}

	public boolean deleteFile() {

		File objFile = new File(this.filePath);
		return objFile.delete();
	}
	
	
	
	
}
