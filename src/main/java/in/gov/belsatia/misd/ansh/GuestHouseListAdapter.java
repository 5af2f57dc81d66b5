/*
 * Adapts a list of guest houses to ListView rows, reusing recycled row views. Each row always
 * shows the name and address. The phone, PRO phone, fax and email lines appear only when their
 * trimmed value is non-empty and are hidden otherwise. The main phone line also carries the
 * dialable tag that the activity's call handler reads.
 */
package in.gov.belsatia.misd.ansh;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.gov.belsatia.misd.ansh.GuestHouseManagement.GuestHouseEntity;

import java.util.List;

public class GuestHouseListAdapter extends BaseAdapter {
    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private List<GuestHouseEntity> guestHouses;
    public GuestHouseListAdapter(AppCompatActivity activity,List<GuestHouseEntity> guestHouses)
    {
        this.guestHouses=guestHouses;
        this.activity=activity;
    }

    @Override
    public int getCount()
    {
        return guestHouses.size();
    }

    @Override
    public Object getItem(int position) {
        return guestHouses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The inflater is fetched on the first row that is drawn and reused for every later row.
        if (inflater== null)
            inflater=(LayoutInflater)  activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView=inflater.inflate(R.layout.listitemguesthouse,null);
        TextView textViewGuestHouseName=(TextView) convertView.findViewById(R.id.textViewGuestHouseName);
        TextView textViewGuestHouseAddress=(TextView) convertView.findViewById(R.id.textViewGuestHouseAddress);
        TextView textViewGuestHousePhone=(TextView) convertView.findViewById(R.id.textViewGuestHousePhone);
        TextView textViewGuestHousePROPhone=(TextView) convertView.findViewById(R.id.textViewGuestHousePROPhone);
        TextView textViewGuestHouseFax=(TextView) convertView.findViewById(R.id.textViewGuestHouseFax);
        TextView textViewGuestHouseEmail=(TextView) convertView.findViewById(R.id.textViewGuestHouseEmail);

        GuestHouseEntity guestHouse=guestHouses.get(position);
        textViewGuestHouseName.setText(guestHouse.getName());
        textViewGuestHouseAddress.setText(guestHouse.getAddress());

        // Visibility is set in both branches because a recycled row may have had this line hidden
        // or shown for another guest house. A value of only spaces counts as empty: "  " trims to
        // length 0 and hides the line.
        if (guestHouse.getPhoneNo().trim().length() <= 0)
        {
            textViewGuestHousePhone.setVisibility(View.GONE);
        }
        else {
            textViewGuestHousePhone.setVisibility(View.VISIBLE);
            // The display puts a dash between the STD code and the number, but the tag joins them
            // directly. For example, 011 and 2345678 show as 011 - 2345678 and dial as 0112345678.
            textViewGuestHousePhone.setText("Phone : " + guestHouse.getStdCode() + " - " + guestHouse.getPhoneNo());
            // GuestHouseListActivity.callPrimaryPhone dials the number in this tag.
            textViewGuestHousePhone.setTag(guestHouse.getStdCode() + guestHouse.getPhoneNo());
        }
        // The PRO phone follows the same hide-when-blank rule, but it is given no tag.
        if (guestHouse.getPRPhone().trim().length()<=0)
            textViewGuestHousePROPhone.setVisibility(View.GONE);
        else {
            textViewGuestHousePROPhone.setVisibility(View.VISIBLE);
            textViewGuestHousePROPhone.setText("PRO Phone : " + guestHouse.getPRPhone());
        }
        // Fax and email use the same rule. Each getter here must return non-null text, since trim
        // is called on it directly.
        if (guestHouse.getFax().trim().length()<=0)
            textViewGuestHouseFax.setVisibility(View.GONE);

        else {
            textViewGuestHouseFax.setVisibility(View.VISIBLE);
            textViewGuestHouseFax.setText("Fax : " + guestHouse.getFax());
        }
        if (guestHouse.getEmail().trim().length()<=0)
            textViewGuestHouseEmail.setVisibility(View.GONE);

        else {
            textViewGuestHouseEmail.setVisibility(View.VISIBLE);
            textViewGuestHouseEmail.setText("EMail : " + guestHouse.getEmail());
        }
        return convertView;
    }
}
