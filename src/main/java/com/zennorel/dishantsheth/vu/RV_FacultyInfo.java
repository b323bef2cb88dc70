/*
 * Lists faculty members in a RecyclerView and opens FacultyDetails for the tapped one.
 * onBindViewHolder copies a FacultyListValue's name, school and three venue parts into the row and
 * keeps the designation, email and employee id as strings on the holder. The click handler set in
 * the holder reads those values back at tap time, so the intent carries whatever the last bind
 * stored. Any exception during binding is caught and ignored.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class RV_FacultyInfo extends RecyclerView.Adapter<RV_FacultyInfo.MyViewHolder> {

    /**
     * The constructor replaces this list, and getItemCount counts a null list as zero rows.
     */
    ArrayList<FacultyListValue> facultyListResponseArrayList = new ArrayList<>();
    public Context context;

    public RV_FacultyInfo(ArrayList<FacultyListValue> facultyListResponseArrayList, Context context) {
        this.facultyListResponseArrayList = facultyListResponseArrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.faculty_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        try {
            String emp_venue;
            holder.facname.setText(facultyListResponseArrayList.get(position).getEmp_name());
            emp_venue = facultyListResponseArrayList.get(position).getEmp_venue();
            // The venue is split on '-' into three parts, so 'A-B-C' shows A, B and C. Fewer than
            // three parts, or a null venue, throws here, and all three labels are then cleared.
            try{
                String[] venue = emp_venue.split("-");
                holder.facvenue1.setText(venue[0]);
                holder.facvenue2.setText(venue[1]);
                holder.facvenue3.setText(venue[2]);
            }catch (Exception e){
                holder.facvenue1.setText("");
                holder.facvenue2.setText("");
                holder.facvenue3.setText("");
            }
            holder.facschool.setText(facultyListResponseArrayList.get(position).getEmp_school());
            // These values are not shown in the row; they are kept only for the click handler's
            // intent.
            holder.fac_designation = facultyListResponseArrayList.get(position).getEmp_designation();
            holder.fac_email_id = facultyListResponseArrayList.get(position).getEmp_email();
            holder.fac_employee_id = facultyListResponseArrayList.get(position).getEmp_id();
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return (facultyListResponseArrayList == null) ? 0 : facultyListResponseArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView facname, facvenue1, facvenue2, facvenue3, facschool;
        String fac_designation, fac_email_id, fac_school, fac_employee_id, fac_phone;
        public MyViewHolder(View itemView) {
            super(itemView);


            facname = (TextView) itemView.findViewById(R.id.faculty_name1);
            facvenue1 = (TextView) itemView.findViewById(R.id.venue1);
            facvenue2 = (TextView) itemView.findViewById(R.id.venue2);
            facvenue3 = (TextView) itemView.findViewById(R.id.venue3);
            facschool = (TextView) itemView.findViewById(R.id.faculty_school);



            // The listener is set once per holder but reads the holder's current views and strings
            // when tapped, so it follows each rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,FacultyDetails.class);
                    intent.putExtra("name_fac",facname.getText());
                    intent.putExtra("school_fac",facschool.getText());
                    // The parts are joined with no separator, so 'A', 'B' and 'C' are sent as
                    // 'ABC'.
                    String venue = facvenue1.getText().toString() + facvenue2.getText().toString() +facvenue3.getText().toString();
                    intent.putExtra("venue_fac",venue);
                    intent.putExtra("designation_fac",fac_designation);
                    intent.putExtra("email_fac",fac_email_id);
                    intent.putExtra("empid_fac",fac_employee_id);
                    // This flag is needed to start an activity from a context that is not an
                    // Activity, and the stored context can be any Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

        }
    }
}
