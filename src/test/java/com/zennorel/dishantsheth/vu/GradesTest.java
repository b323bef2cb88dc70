/*
 * Tests the grade calculator screen. Courses from the stored course list are merged by code, and
 * the final totals row is left out. Each course starts at a 10-point grade, and tapping a course
 * steps its grade while the GPA is recomputed weighted by credits. Calculator is also tested alone
 * for grade points and projected CGPA, and concat_courses for the merge.
 */
package com.zennorel.dishantsheth.vu;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class GradesTest extends PortalTest {

    @Test
    public void tappingACourseCyclesItsGradeAndTheGpaFollows() throws Exception {
        signIn("21BCE0001", "alpha123");
        Grades grades = launch(Grades.class);
        // CSE2001's theory (3) and lab (1) merge into one course of 4 credits; the totals row is not shown
        assertEquals(4, grades.cgpaRecyclerAdapter.getItemCount());
        assertEquals("4 credits", text(row(grades.recyclerView, 0), R.id.credits));
        // 12 is the sum of credits over the four merged courses: 4 + 4 + 2 + 2.
        assertEquals("Existing Credits - 12", grades.t2.getText().toString());
        assertEquals("10.0", grades.gpa_view.getText().toString());
        // One tap moves row 1 from S to A, that is, from 10 to 9 points on 4 credits.
        row(grades.recyclerView, 1).performClick();
        assertEquals("A", text(row(grades.recyclerView, 1), R.id.grade));
        // (4 x 10 + 4 x 9 + 2 x 10 + 2 x 10) / 12
        assertEquals("9.67", grades.gpa_view.getText().toString());
        // Seven more taps, eight in all, bring the grade back to S, so the cycle has eight grades.
        for (int i = 0; i < 7; i++)
            row(grades.recyclerView, 1).performClick();
        View course = row(grades.recyclerView, 1);
        assertEquals("S", text(course, R.id.grade));
        assertEquals("10.0", grades.gpa_view.getText().toString());
    }

    @Test
    public void oneDigitCreditsAndNoCoursesShowWhole() throws Exception {
        String total = "{\"Course Code\":\"\",\"Course Title\":\"Total Number Of Credits\",\"C\":\"2\"}";
        // The stored list is replaced directly, and its last entry is the totals row that the
        // screen skips.
        SignInTest.store("courses").edit().putString("courses", "{\"info\":[{\"Course Code\":\"HUM1021\","
                + "\"Course Title\":\"Ethics and Values\",\"C\":\"2\"}," + total + "]}").commit();
        Grades grades = launch(Grades.class);
        assertEquals("Existing Credits - 2", grades.t2.getText().toString());
        // One 2-credit course at the starting grade gives 2 existing credits and 10.0.
        assertEquals("10.0", grades.gpa_view.getText().toString());
        // a student with no courses yet: only the totals row
        SignInTest.store("courses").edit().putString("courses", "{\"info\":[" + total + "]}").commit();
        grades = launch(Grades.class);
        assertEquals(0, grades.cgpaRecyclerAdapter.getItemCount());
        assertEquals("Existing Credits - 0", grades.t2.getText().toString());
        // With no courses, the credits are 0 and the GPA shows 0.0.
        assertEquals("0.0", grades.gpa_view.getText().toString());
        // nor any stored, as when the sync could not fetch them
        SignInTest.store("courses").edit().clear().commit();
        assertEquals(0, launch(Grades.class).cgpaRecyclerAdapter.getItemCount());
    }

    @Test
    public void gradePointsAndProjectedCgpa() {
        ArrayList<CoursesInfo> courses = new ArrayList<>();
        for (String grade : new String[]{"B", "N", "S", "F", "-"}) {
            CoursesInfo course = new CoursesInfo();
            course.setGrade(grade);
            course.setC_component("3");
            courses.add(course);
        }
        Calculator calculator = new Calculator(RuntimeEnvironment.getApplication(), courses);
        // the last course (the totals row) is skipped: (8 + 0 + 10 + 4) / 4
        assertEquals(5.5, calculator.getGPA(), 0);
        // The projection weights old and new credits: (8.0 × 60 + 9.0 × 20) / 80 = 660 / 80 =
        // 8.25.
        assertEquals(8.25, calculator.getCGPA(8.0, 60, 9.0, 20), 0);
        // (8.5 × 40 + 9.0 × 20) / 60 = 520 / 60 = 8.666…, rounded to two decimals.
        assertEquals(8.67, calculator.getCGPA(8.5, 40, 9.0, 20), 0);
    }

    @Test
    public void coursesSharingACodeFoldIntoOne() {
        ArrayList<CoursesInfo> courses = new ArrayList<>();
        for (String[] c : new String[][]{{"CSE1", "3"}, {"MAT1", "4"}, {"CSE1", "1"}, {"CSE1", "2"}}) {
            CoursesInfo course = new CoursesInfo();
            course.setCourse_code(c[0]);
            course.setC_component(c[1]);
            courses.add(course);
        }
        // concat_courses is called on a bare Grades instance, so it must work without the activity
        // being created. The three CSE1 entries sum to 3 + 1 + 2 = 6 credits, and the merged entry
        // lands after MAT1 rather than where the first CSE1 stood.
        ArrayList<CoursesInfo> merged = new Grades().concat_courses(courses);
        assertEquals(2, merged.size());
        assertEquals("MAT1", merged.get(0).getCourse_code());
        assertEquals("6", merged.get(1).getC_component());
    }
}
