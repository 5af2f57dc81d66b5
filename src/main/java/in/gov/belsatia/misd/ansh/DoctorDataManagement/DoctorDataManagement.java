/*
 * Manages the local DoctorsData.xml copy that DoctorDAO reads: it downloads a fresh copy from a
 * server, checks for or deletes it, and keeps one backup beside it. backupFile moves the current
 * file to backup_DoctorsData.xml and restoreFile moves it back, each deleting whatever sits at its
 * target first.
 */
package in.gov.belsatia.misd.ansh.DoctorDataManagement;

import android.os.Environment;
import android.util.Log;

import in.gov.belsatia.misd.ansh.Commons.FileManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DoctorDataManagement {
    /**
     * Set once in the constructor to DoctorsData.xml at the external storage root.
     */
    private  String filePath;
    private  String fileURL;

    public DoctorDataManagement(){
        Log.i("INFO", "Constructor Doctor Data Management Called");
        this.filePath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/DoctorsData.xml";
    }

    public  void updateDoctorList(String webServerURL) throws Exception{
    	// The file name is appended with no separator, so webServerURL must end in a slash; a base
    	// ending in /data/ gives .../data/DoctorsData.xml.
    	fileURL = webServerURL+"DoctorsData.xml";
	Log.i("Doctor URL is",webServerURL);
        URL url = new URL(fileURL);
		url.openConnection();
        InputStream input = new BufferedInputStream(url.openStream(),8192);
        // Writes over filePath directly; opening it truncates any existing copy before the
        // download begins.
        OutputStream output = new FileOutputStream(filePath);
        try {
            byte data[] = new byte[1024];
            int count = 0;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            output.flush();
        } finally {
            output.close();
            input.close();
        }
        Log.i("INFO","Downloaded DoctorsList successfully");
    }

    public boolean isFileAvailable() {
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public  boolean deleteFile(){
        File file = new File(filePath);
        return file.delete();
    }

    public boolean backupFile(){
        File file=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/backup_DoctorsData.xml");
        if(file.exists()){
            file.delete();
        }
        // Delegates to FileManager.renameFile, which reports success by whether the backup path
        // exists afterwards.
        return new FileManager().renameFile(this.filePath,Environment.getExternalStorageDirectory().getAbsolutePath()+"/backup_DoctorsData.xml");
    }
    public boolean restoreFile(){
        File file=new File(this.filePath);
        if(file.exists()){
            file.delete();
        }
        FileManager fileObj = new FileManager();

        return fileObj.renameFile(Environment.getExternalStorageDirectory().getAbsolutePath()+"/backup_DoctorsData.xml",this.filePath);
    }
}
