/*
 * Shows a list of CoursesInfo rows in a RecyclerView, one cgpa_courses layout per course, with
 * code, title, credits and a grade whose letter picks a background colour. The constructor fills
 * two parallel lists, grades and colors, through addData. Each view holder's bind looks up the
 * course's grade in grades and uses the colour resource at the same index in colors. A tap on a
 * row passes its course to the caller's listener and then redraws the rows.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CgpaRecyclerAdapter extends RecyclerView.Adapter<CgpaRecyclerAdapter.CgpaViewHolder> {

    private LayoutInflater layoutInflater;
    private List<CoursesInfo> data = new ArrayList<>();
    private Context context;
    private final OnItemClickListener onItemClickListener;
    public int click_no;
    /**
     * Colour resource ids, kept at the same index as their letter in grades; addData must add both
     * lists in the same order.
     */
    ArrayList<Integer> colors;
    ArrayList<String> grades;

    public CgpaRecyclerAdapter(Context context, List<CoursesInfo> data,OnItemClickListener onItemClickListener) {
        layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.click_no = 0;
        colors = new ArrayList<>();
        grades = new ArrayList<>();
        addData();
    }

    @Override
    public CgpaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.cgpa_courses, parent, false);
        CgpaViewHolder cgpaViewHolder = new CgpaViewHolder(view);
        return cgpaViewHolder;
    }

    @Override
    public void onBindViewHolder(CgpaViewHolder holder, int position) {
        CoursesInfo course = data.get(position);
        holder.bind(course, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // One fewer row than the list holds, so the last element (the totals row) is never shown;
        // an empty list shows no rows.
        return Math.max(data.size() - 1, 0);
    }

    public class CgpaViewHolder extends RecyclerView.ViewHolder {

        TextView code;
        TextView name;
        TextView credits;
        TextView grade;
        LinearLayout grade_color;

        public CgpaViewHolder(View itemView) {
            super(itemView);
            code = (TextView) itemView.findViewById(R.id.course_code);
            name = (TextView) itemView.findViewById(R.id.course_name);
            credits = (TextView) itemView.findViewById(R.id.credits);
            grade = (TextView) itemView.findViewById(R.id.grade);
            grade_color = (LinearLayout) itemView.findViewById(R.id.grade_color);
        }

        /**
         * Fills the row from the course; credits come from the C component with " credits"
         * appended, so "4" shows as "4 credits".
         */
        public void bind(CoursesInfo course, final OnItemClickListener onItemClickListener) {

            code.setText(course.getCourse_code());
            String title = course.getCourse_title();
            name.setText(title);
            credits.setText(course.getC_component() + " credits");
            grade.setText(course.getGrade());
            String current_grade = course.getGrade();
            // The grade must be one of the eight letters in grades: indexOf gives its position,
            // e.g. "B" is 2, and colors.get(2) is B_grade.
            int color_index = grades.indexOf(current_grade);
            grade_color.setBackgroundColor(context.getResources().getColor(colors.get(color_index)));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(course);
                    // Runs after the listener, so whatever the listener changed in the courses is
                    // rebound into every visible row.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CoursesInfo course);
    }

    /**
     * Called once from the constructor; eight letters, then eight colours in the matching order.
     */
    public void addData() {
        grades.add("S");
        grades.add("A");
        grades.add("B");
        grades.add("C");
        grades.add("D");
        grades.add("E");
        grades.add("F");
        grades.add("N");
        colors.add(R.color.S_grade);
        colors.add(R.color.A_grade);
        colors.add(R.color.B_grade);
        colors.add(R.color.C_grade);
        colors.add(R.color.D_grade);
        colors.add(R.color.E_grade);
        colors.add(R.color.F_grade);
        colors.add(R.color.N_grade);
    }

}
