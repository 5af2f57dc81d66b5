/*
 * Offers three file helpers: a byte copy between paths that reports any failure as false, a rename
 * judged by whether the destination exists afterwards, and a download from a URL into a path that
 * lets exceptions propagate to the caller.
 */
package in.gov.belsatia.misd.ansh.Commons;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class FileManager {
	
	

	public boolean copyFile(String sourceFile, String destinationFile){

		InputStream in = null;
		OutputStream out = null;
		try{
			in = new FileInputStream(new File(sourceFile));        
			out = new FileOutputStream(new File(destinationFile));
			byte[] buffer = new byte[1024];
			int len;
			// Copies in 1 KB chunks; the destination is created or truncated when it is opened.
			while((len = in.read(buffer)) > 0){
				out.write(buffer, 0, len);
			}
		}catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing source, returns false; the finally block still
			// closes whichever streams were opened, and the success log is skipped.
			return false;
		}
		finally {
			if(in != null){
				try{
					in.close();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}

			if(out != null){
				try{
					out.flush();
					out.close();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		Log.i("FILECOPY", "File copied from " + sourceFile + " to " + destinationFile);

		return true;
	}

	public boolean renameFile(String sourceFile, String destinationFile){

		File oldFile = new File(sourceFile);
		File newFile = new File(destinationFile);
		// The boolean from renameTo is not used; success is decided by the existence check below,
		// so a destination that already existed reports true.
		oldFile.renameTo(newFile);


		if(newFile.exists()){
			Log.i("FILECOPY", "File copied from " + sourceFile + " to " + destinationFile);
			return true;
		}
		else{
			Log.i("FILECOPY", "Unable to copy file copied from " + sourceFile + " to " + destinationFile);
			return false;
		}
	}

	public void downloadFile(String fileURL,String FilePath) throws Exception{
		URL url = new URL(fileURL);
		url.openConnection();
			// Buffered by 8 KB and copied in 1 KB reads until end of stream; the output file is
			// opened before any data arrives.
			InputStream input = new BufferedInputStream(url.openStream(), 8192);
			OutputStream output = new FileOutputStream(FilePath);

		try {
			byte data[] = new byte[1024];
			int downloadCount = 0;
			while ((downloadCount = input.read(data)) != -1) {
				output.write(data, 0, downloadCount);
			}
			output.flush();
		} finally {
			output.close();
			input.close();
		}

			Log.i("INFO","FILE DOWNLOADING COMPLETED");
	}
	
}
