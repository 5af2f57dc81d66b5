/*
 * Reads the doctor directory from DoctorsData.xml at the external storage root and answers queries
 * over it. getDoctorList opens the file and hands an XmlPullParser to parseXML, which builds one
 * DoctorEntiry per doctor block and sorts them by name. searchDoctor and searchDoctorByDoctorCode
 * re-read and re-parse the whole file on each call, keeping no cache. checkVersion scans the same
 * file separately for a version value.
 */
package in.gov.belsatia.misd.ansh.DoctorDataManagement;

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

public class DoctorDAO {

	/**
	 * Case-insensitive substring search on the one entity field picked by the label in field; the
	 * query is upper-cased but not trimmed, while the stored value is trimmed. Since field equals
	 * at most one label, each entry is added at most once, and an unrecognised label returns an
	 * empty list. Example: query "rt" with field "Area" matches an area name "North Market", as
	 * "NORTH MARKET" contains "RT".
	 */
	public ArrayList<DoctorEntiry> searchDoctor(String searchQuery,String field) throws Exception{
        	ArrayList<DoctorEntiry> doctorList=getDoctorList();
		ArrayList<DoctorEntiry> searchedList=new ArrayList<DoctorEntiry>();
        	for(DoctorEntiry drEntity: doctorList){
            		if(field.trim().equalsIgnoreCase("Doctor Name")){
                		// A null value in the selected field throws NullPointerException from
                		// trim.
                		if(drEntity.getDoctorName().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                   			searchedList.add(drEntity);
                		}
            		}
            		if(field.trim().equalsIgnoreCase("Doctor Category")){
                		if(drEntity.getDoctorType().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                    			searchedList.add(drEntity);
                		}
            		}
			if(field.trim().equalsIgnoreCase("Doctor Type")){
                		if(drEntity.getMedicineType().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                    			searchedList.add(drEntity);
                		}
            		}
			if(field.trim().equalsIgnoreCase("Address")){
                		if(drEntity.getHouseNo().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                    			searchedList.add(drEntity);
                		}
            		}
			if(field.trim().equalsIgnoreCase("Area")){
                		if(drEntity.getAreaName().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                    			searchedList.add(drEntity);
                		}
            		}
			if(field.trim().equalsIgnoreCase("Phone Number")){
                		if(drEntity.getPhoneNo().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                    			searchedList.add(drEntity);
                		}
            		}
			if(field.trim().equalsIgnoreCase("Specialization")){
                		if(drEntity.getDiscipline().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                    			searchedList.add(drEntity);
                		}
            		}
			if(field.trim().equalsIgnoreCase("PRIMARYPHONE")){
                		if(drEntity.getPrimaryPhoneNo().trim().toUpperCase().contains(searchQuery.toUpperCase())){
                    			searchedList.add(drEntity);
                		}
            		}


        	}

        	return searchedList;

    	}
	/**
	 * Returns the first entry, in name-sorted order, whose code and address type both match
	 * ignoring case after trimming the stored values; the arguments are not trimmed, and null
	 * comes back when nothing matches.
	 */
	public DoctorEntiry searchDoctorByDoctorCode(String doctorCode,String addressType) throws Exception{
		ArrayList<DoctorEntiry> doctorList=getDoctorList();
			for(DoctorEntiry drEntity: doctorList){
				if(drEntity.getAmoDoctorCode().trim().equalsIgnoreCase(doctorCode)){
					if(drEntity.getAddressType().trim().equalsIgnoreCase(addressType)){
						Log.i("AddressType is ",addressType + "");
						return drEntity;
					}
				}
			}
			return null;
	}

	public ArrayList<DoctorEntiry> getDoctorList() throws Exception{
		ArrayList<DoctorEntiry> doctorList=null;

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser xpp = factory.newPullParser();
		// This fixed path must agree with the filePath DoctorDataManagement writes the downloaded
		// file to.
		File f=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DoctorsData.xml");
		// Opened before the try, so a missing file throws FileNotFoundException straight to the
		// caller with nothing to close.
		InputStream istream = new FileInputStream(f);
		try {
			xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false );
			// A null encoding lets the parser detect the encoding itself.
			xpp.setInput(istream, null);

			doctorList=parseXML(xpp);
		} finally {
			istream.close();
		}

		return doctorList;

	}

	/**
	 * Walks every event in the file and returns the integer text of the last version element seen,
	 * or 0 if there is none; non-numeric text throws NumberFormatException.
	 */
	public int checkVersion() throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser xpp = factory.newPullParser();
		File f=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DoctorsData.xml");
		InputStream istream = new FileInputStream(f);
		try {
			xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false );
			xpp.setInput(istream, null);

			String tagName;
			int eventType;
			eventType=xpp.getEventType();
			int versionNumber=0;
			while(eventType!=XmlPullParser.END_DOCUMENT){
				switch(eventType){
					case XmlPullParser.START_TAG :
						tagName=xpp.getName();
						if(tagName.trim().equalsIgnoreCase("version")){
							versionNumber=Integer.parseInt(xpp.nextText());
						}
						break;
				}
				eventType=xpp.next();
			}

			return versionNumber;
		} finally {
			istream.close();
		}
	}

	/**
	 * Fills entries from a flat tag stream: a doctor start tag begins a fresh entry, known child
	 * tags copy their text into it, and the doctor end tag appends it. Tag names are trimmed and
	 * compared ignoring case, and unknown tags are skipped.
	 */
	private ArrayList<DoctorEntiry> parseXML(XmlPullParser xpp)throws XmlPullParserException,IOException
	{
		ArrayList<DoctorEntiry> doctors = null;
		int eventType = xpp.getEventType();
		DoctorEntiry currentDoctor = null;
		String tagName="";
		Log.i("Info", "Loop Started");
		while (eventType != XmlPullParser.END_DOCUMENT){
			switch (eventType){
				case XmlPullParser.START_DOCUMENT:
					// The list is created only on START_DOCUMENT, which a freshly set parser
					// reports first.
					doctors = new ArrayList<DoctorEntiry>();
					break;
				case XmlPullParser.START_TAG:
					tagName = xpp.getName();
					if (tagName.trim().equalsIgnoreCase("doctor")){
						// A new <doctor> block starts a new entry to fill in
						currentDoctor=new DoctorEntiry();
					} else if (currentDoctor != null){
						// Child tags before the first doctor tag are ignored since there is no
						// entry yet; currentDoctor is not reset at the closing doctor tag, so
						// later child tags outside a block still write into the last entry.
						if (tagName.trim().equalsIgnoreCase("AMODOCTORCODE")){
							// nextText returns the element's text and leaves the parser on its end
							// tag, so the next() at the bottom moves past it and these end tags
							// never reach the END_TAG case.
							currentDoctor.setAmoDoctorCode(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("DOCTORTYPE")){
							currentDoctor.setDoctorType(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("PANNO")){
							currentDoctor.setPANNo(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("AMODOCTORNAME")){
							currentDoctor.setDoctorName(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("MEDICINETYPE")){
							currentDoctor.setMedicineType(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("AMOHOUSENO")){
							currentDoctor.setHouseNo(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("AMOSTREET")){
							currentDoctor.setStreet(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("AMOPLACE")){
							currentDoctor.setPlace(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("AMOPINCODE")){
							currentDoctor.setPinCode(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("AMOTIMINGS")){
							currentDoctor.setTimings(xpp.nextText());
						} else if (tagName.trim().equalsIgnoreCase("CONSULTPLACE")){
							currentDoctor.setConsultPlace(xpp.nextText());
						}else if(tagName.trim().equalsIgnoreCase("AMOPHONENO")){
							currentDoctor.setPhoneNo(xpp.nextText());
						}
						else if(tagName.trim().equalsIgnoreCase("AMOAREANAME")){
							currentDoctor.setAreaName(xpp.nextText());
						}
						else if(tagName.trim().equalsIgnoreCase("MEDDISCIPLNAME")){
							currentDoctor.setDiscipline(xpp.nextText());
						}
						else if(tagName.trim().equalsIgnoreCase("ADDRESSTYPE")){
							currentDoctor.setAddressType(xpp.nextText());
						}
						else if(tagName.trim().equalsIgnoreCase("GEOLOCATION")){
							currentDoctor.setGeoLocation(xpp.nextText());
						}
						else if(tagName.trim().equalsIgnoreCase("PRIMARYPHONE")){
							currentDoctor.setPrimaryPhoneNo(xpp.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = xpp.getName();
					// Only the closing doctor tag adds to the list; an entry whose block never
					// closes is not added.
					if (tagName.equalsIgnoreCase("doctor") && currentDoctor != null){
								doctors.add(currentDoctor);
					}
			}
			eventType = xpp.next();
		}
		if(doctors!=null)
			Log.i("Message : ","Doctors Count : "+doctors.size());
		else
			Log.i("Message : ","Doctors Not Found");
		// Orders entries by DoctorName ignoring case, so searches and code lookups walk them in
		// name order.
		Collections.sort(doctors,DoctorEntiry.DoctorListComparator);
		return doctors;
	}
}
