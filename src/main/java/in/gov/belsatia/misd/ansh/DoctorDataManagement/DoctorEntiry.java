/*
 * Holds one doctor entry as plain string fields that parseXML fills, one setter per XML child tag;
 * any tag absent from a block leaves its field null. Sorting by name uses the static
 * DoctorListComparator, not compareTo.
 */
package in.gov.belsatia.misd.ansh.DoctorDataManagement;

import java.util.Comparator;

public class DoctorEntiry implements Comparable<DoctorEntiry>{
    /**
     * Matched together with AddressType in searchDoctorByDoctorCode, so one code can have separate
     * entries per address type.
     */
    private String AmoDoctorCode;
    private String DoctorName;
    private String DoctorType;
    private String PANNo;
    private String MedicineType;
    /**
     * The Address search label in DoctorDAO matches only this house number field, not Street or
     * Place.
     */
    private String HouseNo;
    private String Street;
    private String Place;
    private String PinCode;
    private String Timings;
    private String ConsultPlace;
    private String PhoneNo;
    private String GeoLocation;
    private String AreaName;
    /**
     * Compared after trimming, ignoring case, with the address type passed to
     * searchDoctorByDoctorCode.
     */
    private String AddressType;

    public String getAmoDoctorCode() {
        return AmoDoctorCode;
    }

    public void setAmoDoctorCode(String amoDoctorCode) {
        this.AmoDoctorCode = amoDoctorCode;
    }

    public String getDoctorType() {
        return DoctorType;
    }

    public void setDoctorType(String doctorType) {
        this.DoctorType = doctorType;
    }

    public String getPANNo() {
        return PANNo;
    }

    public void setPANNo(String PANNo) {
        this.PANNo = PANNo;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        this.DoctorName = doctorName;
    }

    public String getMedicineType() {
        return MedicineType;
    }

    public void setMedicineType(String medicineType) {
        this.MedicineType = medicineType;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        this.HouseNo = houseNo;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        this.Street = street;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        this.Place = place;
    }

    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        this.PinCode = pinCode;
    }

    public String getTimings() {
        return Timings;
    }

    public void setTimings(String timings) {
        this.Timings = timings;
    }

    public String getConsultPlace() {
        return ConsultPlace;
    }

    public void setConsultPlace(String consultPlace) {
        this.ConsultPlace = consultPlace;
    }
    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.PhoneNo = phoneNo;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        this.AreaName = areaName;
    }
    /**
     * Filled from the MEDDISCIPLNAME tag and searched under the Specialization label.
     */
    private String Discipline;

    public String getDiscipline() {
        return Discipline;
    }

    public void setDiscipline(String discipline) {
        this.Discipline = discipline;
    }

    public String getGeoLocation() {
        return GeoLocation;
    }

    public void setGeoLocation(String geoLocation) {
        this.GeoLocation = geoLocation;
    }

    public String getAddressType() {
        return AddressType;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }



    @Override
    public String toString() {
        // Returns only the doctor code, so anything that renders the entry as text shows that
        // code, or null if it was never set.
        return getAmoDoctorCode();
    }

    /**
     * Case-insensitive order by DoctorName, used by parseXML to sort the list; for example "alpha"
     * sorts before "Beta" because case is ignored.
     */
    public static Comparator<DoctorEntiry>  DoctorListComparator=new Comparator<DoctorEntiry>() {
        @Override
        public int compare(DoctorEntiry lhs, DoctorEntiry rhs) {
            return lhs.getDoctorName().compareToIgnoreCase(rhs.getDoctorName());
        }
    };

    /**
     * Filled from the PRIMARYPHONE tag and searched under the PRIMARYPHONE label, separately from
     * PhoneNo.
     */
    private String PrimaryPhoneNo;

    public String getPrimaryPhoneNo() {
        return PrimaryPhoneNo;
    }

    public void setPrimaryPhoneNo(String primaryPhoneNo) {
        this.PrimaryPhoneNo = primaryPhoneNo;
    }

    @Override
    public int compareTo(DoctorEntiry rhs) {
        // Reports every pair as equal, so a natural-order stable sort keeps entries in input
        // order; name order comes only from DoctorListComparator.
        return 0;
    }
}
