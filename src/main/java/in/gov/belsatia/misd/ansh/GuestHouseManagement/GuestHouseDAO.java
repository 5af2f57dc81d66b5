/*
 * Loads guest house records from GuestHouseData.xml at the root of external storage using an
 * XmlPullParser. getGuestHouseList opens the file, sets up the parser and hands it to parseXML,
 * which turns each row element into a GuestHouseEntity and returns the list sorted by name.
 * checkVersion reads the same file again on its own stream only to pull out the integer in a
 * version element. Each public method closes its stream in a finally block, so the file is
 * released even when parsing throws.
 */
package in.gov.belsatia.misd.ansh.GuestHouseManagement;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GuestHouseDAO {
	
	public ArrayList<GuestHouseEntity> getGuestHouseList() throws Exception
	{
		XmlPullParserFactory fac = XmlPullParserFactory.newInstance();
		XmlPullParser parser =  fac.newPullParser();
		File sdcard = Environment.getExternalStorageDirectory();
		File xmlDataFileAbs = new File(sdcard.getAbsolutePath()+"/GuestHouseData.xml"); 
		// The stream is opened before the try, so if the file is missing, FileNotFoundException
		// propagates and there is no stream to close.
		FileInputStream in = new FileInputStream(xmlDataFileAbs);
		try {
			// With namespace processing off, getName returns tag names exactly as written, prefix
			// included.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
		
			return parseXML(parser);
		} finally {
			in.close();
		}
		
	}
	
	private ArrayList<GuestHouseEntity> parseXML(XmlPullParser parser) throws XmlPullParserException,IOException
	{
		// Right after setInput the parser sits on START_DOCUMENT, so the first pass of the loop
		// creates the list.
		int eventType = parser.getEventType();
		GuestHouseEntity objGuestHouseEntity = null;
		ArrayList<GuestHouseEntity> guestHouseList = null;
		Log.i("Info","Loop Started");
		while(eventType != XmlPullParser.END_DOCUMENT){
			
			String name = null;
			switch(eventType){
			case XmlPullParser.START_DOCUMENT:
				guestHouseList = new ArrayList<GuestHouseEntity>();
				break;
			case XmlPullParser.START_TAG:
				name = parser.getName();
				if(name.trim().equalsIgnoreCase("row")){
					
					objGuestHouseEntity = new GuestHouseEntity();
				}
				else if (objGuestHouseEntity != null){
					
					// nextText reads the element's text and leaves the parser on its END_TAG,
					// which the next() call below then steps past; tags that match none of these
					// names are ignored.
					if (name.trim().equalsIgnoreCase("Name"))
						objGuestHouseEntity.setName(parser.nextText());
					else if(name.trim().equalsIgnoreCase("Address"))
						objGuestHouseEntity.setAddress(parser.nextText());
					else if (name.trim().equalsIgnoreCase("PhoneNo"))
						objGuestHouseEntity.setPhoneNo(parser.nextText());
					else if (name.trim().equalsIgnoreCase("STDCode"))
						objGuestHouseEntity.setStdCode(parser.nextText());
					else if (name.trim().equalsIgnoreCase("PRPhone"))
						objGuestHouseEntity.setPRPhone(parser.nextText());
					else if (name.trim().equalsIgnoreCase("Fax"))
						objGuestHouseEntity.setFax(parser.nextText());
					else if(name.trim().equalsIgnoreCase("Email"))
						objGuestHouseEntity.setEmail(parser.nextText());
				}
				
				break;
				
				
			case XmlPullParser.END_TAG:
				// The current entity is not cleared here, so a matching field tag after </row> but
				// before the next <row> writes into the entity already added to the list.
				if (parser.getName().equalsIgnoreCase("row") && objGuestHouseEntity!=null){
					guestHouseList.add(objGuestHouseEntity);
				}
				break;
				
			}
			eventType = parser.next();
			
		}
		
		// A non-null entity means at least one row start tag was seen.
		if (objGuestHouseEntity!=null){
				Log.i("Message : ", "Guest House Count : "+guestHouseList.size());						
			}
		else {
				Log.i("Message : ","Guest House Not Found");
		}
		// Orders rows by name ignoring case, e.g. "agra" sorts before "Bhopal".
		Collections.sort(guestHouseList, GuestHouseEntity.GuestHouseComparator);
		return guestHouseList;
	}

	public int checkVersion() throws XmlPullParserException, IOException {
		
		XmlPullParserFactory fac = XmlPullParserFactory.newInstance();
		XmlPullParser parser =  fac.newPullParser();
		File sdcard = Environment.getExternalStorageDirectory();
		File xmlDataFileAbs = new File(sdcard.getAbsolutePath()+"/GuestHouseData.xml"); 
		InputStream in = new FileInputStream(xmlDataFileAbs);
		try {
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
			// Stays 0 if the file has no version element; if there are several, the last one wins.
			int Version = 0;
			int eventType = parser.getEventType();
			while(eventType!=XmlPullParser.END_DOCUMENT)
			{
				String name = null;
				switch(eventType)
				{
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.trim().equalsIgnoreCase("version"))
					{
						// Non-numeric text, including surrounding whitespace, makes parseInt throw
						// NumberFormatException; "3" gives 3.
						Version = Integer.parseInt(parser.nextText());
					}
				
					break;
				}
				eventType = parser.next();
			}
			return Version;
		} finally {
			in.close();
		}
	}
	
}
