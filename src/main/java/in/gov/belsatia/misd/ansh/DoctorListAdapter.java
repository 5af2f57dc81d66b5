/*
 * Supplies doctor rows to a ListView from the list given at construction and reuses recycled row
 * views. Each row shows the doctor's name, discipline, area and phone, plus an icon chosen from
 * the doctor type. Item ids are simply the positions.
 */
package in.gov.belsatia.misd.ansh;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.gov.belsatia.misd.ansh.DoctorDataManagement.DoctorEntiry;

import java.util.List;

public class DoctorListAdapter extends BaseAdapter {
    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private List<DoctorEntiry> doctors;

    public DoctorListAdapter(AppCompatActivity activity,List<DoctorEntiry> doctors)
    {
        this.doctors=doctors;
        this.activity=activity;
    }

    @Override
    public int getCount()
    {
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The inflater is fetched on the first row that is drawn and kept for later calls.
        if (inflater== null)
            inflater=(LayoutInflater)  activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Recycled rows are refilled in full below, so no text or icon keeps a previous doctor's
        // value.
        if (convertView == null)
            convertView=inflater.inflate(R.layout.listitemdoctor,null);
        TextView textViewDoctorName=(TextView) convertView.findViewById(R.id.textViewDoctorName);
        TextView textViewDiscipline=(TextView) convertView.findViewById(R.id.textViewDiscipline);
        TextView textViewAddress=(TextView) convertView.findViewById(R.id.textViewAddress);
        TextView textViewPhone=(TextView) convertView.findViewById(R.id.textViewPhone);
        ImageView imageViewAmoSpecialist=(ImageView) convertView.findViewById(R.id.imageViewAmoSpecialist);
        // Unlike the details screen, the row text is not trimmed. The icon test trims the type and
        // looks for AMO anywhere in it: a type of AMO SPL gets the AMO icon, and any type without
        // AMO gets the specialist icon.
        DoctorEntiry doctor=doctors.get(position);
        textViewDoctorName.setText(doctor.getDoctorName());
        textViewDiscipline.setText(doctor.getDiscipline());
        textViewAddress.setText(doctor.getAreaName());
        textViewPhone.setText("Phone : "+doctor.getPhoneNo());
        // Set Image
        if(doctor.getDoctorType().trim().contains("AMO"))
            imageViewAmoSpecialist.setImageResource(R.drawable.amo);
        else
            imageViewAmoSpecialist.setImageResource(R.drawable.specialist);
        return convertView;
    }
}
