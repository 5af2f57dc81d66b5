/*
 * Fetches a URL body as a string: only HTTP 200 is read, any other status gives an empty string
 * and a logged warning, and I/O failures are printed then rethrown to the caller.
 */
package in.gov.belsatia.misd.ansh.Commons;

import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AnshHttpClient{

    public static String sendHttpRequest(String requestURL) throws Exception {
        String json = "";

        URL url=new URL(requestURL);
        // This setting is static, so it disables redirect following for every later
        // HttpURLConnection in the process, and a 3xx reply takes the warning branch.
        HttpURLConnection.setFollowRedirects(false);
        HttpURLConnection con =null; 
        try {
			con= (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(10000); //set timeout to 10 seconds
			con.setReadTimeout(60000);
			if(con.getResponseCode() == HttpURLConnection.HTTP_OK){
				InputStream is=con.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				// Reads one char at a time with the platform default charset, appending each to
				// json until read returns -1.
				int data = isr.read();
				while(data != -1) {
					char current = (char) data;
					data = isr.read();
					json=json+current;
				}
			}else{
				Log.w("HTTP1:",con.getResponseMessage());
			}			

        }catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}
		finally {
			if(con != null){
				con.disconnect();
			}
		}
        return json;
    }
}
