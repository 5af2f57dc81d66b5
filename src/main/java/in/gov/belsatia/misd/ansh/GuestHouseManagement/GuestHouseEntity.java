/*
 * Holds one guest house record as seven strings filled from the field tags of an XML row. Ordering
 * comes from GuestHouseComparator, which compares names ignoring case and is what GuestHouseDAO
 * sorts with. compareTo reports every pair as equal, so a stable sort by natural order leaves a
 * list unchanged.
 */
package in.gov.belsatia.misd.ansh.GuestHouseManagement;

import java.util.Comparator;

public class GuestHouseEntity implements Comparable<GuestHouseEntity>{

	private String Name;
	private String Address;
	private String PhoneNo;
	private String StdCode;
	private String PRPhone;
	private String Fax;
	private String Email;
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getPhoneNo() {
		return PhoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
	public String getStdCode() {
		return StdCode;
	}
	public void setStdCode(String stdCode) {
		StdCode = stdCode;
	}
	public String getPRPhone() {
		return PRPhone;
	}
	public void setPRPhone(String pRPhone) {
		PRPhone = pRPhone;
	}
	public String getFax() {
		return Fax;
	}
	public void setFax(String fax) {
		Fax = fax;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	
	@Override
	public int compareTo(GuestHouseEntity another) {
		
		return 0;
	}
	
	public static Comparator<GuestHouseEntity> GuestHouseComparator 
										= new Comparator<GuestHouseEntity>(){

		@Override
		public int compare(GuestHouseEntity GuestHouse1, GuestHouseEntity GuestHouse2) {
			
			// Both names must be non-null; "delhi" against "Delhi" gives 0.
			return GuestHouse1.getName().compareToIgnoreCase(GuestHouse2.getName());
			}
	};
	
}
