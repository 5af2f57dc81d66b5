/*
 * Manages the local copy of GuestHouseData.xml in external storage: it downloads a fresh copy from
 * a server, checks for the file, deletes it, and moves it to and from backup_GuestHouseData.xml.
 * filePath is fixed at construction and used by every method, and restoreFile undoes backupFile by
 * renaming the backup back over the data file.
 */
package in.gov.belsatia.misd.ansh.GuestHouseManagement;

import android.os.Environment;
import android.util.Log;

import in.gov.belsatia.misd.ansh.Commons.FileManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class GuestHouseDataManagement {

	private String fileURL;
	private String filePath;


	public GuestHouseDataManagement(){
		Log.i("INFO","Constructor Guest House Data Management Called");
		this.filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GuestHouseData.xml";		
	}
	
	public void updateGuestHouseList(String webServerURL)  throws Exception{
		
		int count;
		this.fileURL  = webServerURL + "/GuestHouseData.xml";
		Log.i("INFO",webServerURL);
		URL urlDownload = new URL(fileURL); 
		urlDownload.openConnection();
		InputStream inFile 	= new BufferedInputStream(urlDownload.openStream(),8192);
			
		// Opening the output truncates any existing file, so a read that fails after this point
		// leaves a partial file.
		OutputStream output = new FileOutputStream(this.filePath);
		try {
			byte data[] = new byte[1024];

			while((count = inFile.read(data)) != -1 )
			{
				output.write(data, 0, count);
			}

			output.flush();
		} finally {
			output.close();
			inFile.close();
		}
			
		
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
	
	public boolean backupFile()	{
		
		File sdcard = Environment.getExternalStorageDirectory();
		File destFile = new File(sdcard.getAbsolutePath()+"/backup_GuestHouseData.xml"); 
		// Any earlier backup is deleted before the rename, so only the latest copy is kept.
		if (destFile.exists())
		{
			destFile.delete();
		}
		
		FileManager fileManager = new FileManager();
		return fileManager.renameFile(this.filePath, (sdcard.getAbsolutePath()+"/backup_GuestHouseData.xml"));

		
	}

	public boolean restoreFile() {
		
		File destFile = new File(this.filePath);
		
		if(destFile.exists())
		{
			
			destFile.delete();
		}
		FileManager fileManager = new FileManager();
		return fileManager.renameFile((Environment.getExternalStorageDirectory().getAbsolutePath()) + "/backup_GuestHouseData.xml",this.filePath);

		
	}

}
