/*
 * Computes a credit-weighted GPA over a course list and projects a CGPA from past and current
 * totals. getGPA sums credits and grade points into instance fields, which getTotal_credits then
 * reads, and round gives two-decimal results.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.List;

public class Calculator {

    private List<CoursesInfo> data;
    private Context context;
    /**
     * Running sums kept across calls; getTotal_credits is only meaningful after getGPA has run.
     */
    double GPA = 0;
    double total_credits = 0;
    double total_points = 0;
    double CGPA = 0;

    public Calculator(Context context, List<CoursesInfo> data){
        this.data = data;
        this.context = context;
    }


    public double getGPA(){

        // The loop stops at size()-1 and skips the last item, the totals row. An empty list makes
        // the bound -1.
        for (int i=0;i<data.size()-1;i++){

            //GPA CALCULATOR LOGIC
            CoursesInfo coursesInfo = data.get(i);

            String grade = coursesInfo.getGrade();
            // The whole credit count is taken, so a two-digit count such as "10" gives 10.0.
            double credit = Double.parseDouble(coursesInfo.getC_component());
            Log.i("credit",String.valueOf(credit));
            total_credits = total_credits + credit;

            // For example an A over 4 credits adds 36 and a B over 3 adds 24, so 60 points over 7
            // credits give 8.57.
            double points = getPoints(grade);
            points = points*credit;
            total_points = total_points + points;
        }

        // With no credits counted there is no GPA to divide out, and it stays 0.
        if (total_credits > 0)
            GPA = (total_points)/(total_credits);
      return round(GPA,2);
    }

    public double getTotal_credits(){
        return total_credits;
    }

    /**
     * Maps a letter grade to its points from S at 10 down to F at 4; N and any unlisted grade give
     * 0.
     */
    public int getPoints(String grade){

        int point = 0;
        switch (grade){

            case "S" :
                point = 10;
                break;

            case "A" :
                point = 9;
                break;

            case "B" :
                point = 8;
                break;

            case "C" :
                point = 7;
                break;

            case "D" :
                point = 6;
                break;

            case "E" :
                point = 5;
                break;

            case "F" :
                point = 4;
                break;

            case "N" :
                point = 0;
                break;
        }

        return point;
    }

    /**
     * Weights the old CGPA by completed credits and the new GPA by registered credits: 8.0 over
     * 100 and 9.0 over 20 give 980 over 120, which rounds to 8.17.
     */
    public double getCGPA(double current_CGPA, int credits_completed, double current_GPA, int credits_registered){

        double current_completed_points = current_CGPA * credits_completed;

        double current_predicted_points = current_GPA * credits_registered;

        double points = current_completed_points + current_predicted_points;

        int credits = credits_completed + credits_registered;

        CGPA = points/credits;

        return round(CGPA,2);
    }

    /**
     * Going through the decimal string rounds the printed digits, so 8.345 becomes 8.35 instead of
     * following its binary value.
     */
    public static double round(double d, int decimalPlace){
        return new BigDecimal(String.valueOf(d)).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
