/*
 * Builds a single-screen random number picker entirely in code, with no layout resource, and draws
 * integers from a user-entered inclusive range without repeating any. onCreate assembles the view
 * tree and wires the two buttons. generateRandomNumber parses the inputs, checks whether the range
 * is used up, then draws an unused value and records it. resetAll empties all inputs and state.
 * Both actions call displayGeneratedNumbers to redraw the list from generatedNumbers. That list
 * and totalPossibleNumbers are the only state carried from one click to the next.
 */
package com.teldatia.randomnumbergenerator;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Extends the plain Activity class, so every widget, color and margin below is set up in Java
 * rather than inflated from XML.
 */
public class MainActivity extends Activity {

    private EditText minInput, maxInput;
    private LinearLayout container, latestNumberContainer;
    private TextView generatedNumbersHeading, latestNumberLabel, latestNumberValue;
    /**
     * Holds each drawn value in the order it was drawn, with no duplicates. It is filled by
     * generateRandomNumber, read by displayGeneratedNumbers and emptied by resetAll.
     */
    private List<Integer> generatedNumbers;
    private Button generateButton, resetButton;
    /**
     * Zero means no count has been fixed yet. The first successful click sets it, and it stays
     * fixed until resetAll puts it back to zero.
     */
    private int totalPossibleNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock the screen to portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set status bar color programmatically
        Window window = getWindow();
        // Without this flag the window does not draw the status bar background, and the color set
        // on the next line would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#1E88E5"));

        // Create the main layout dynamically
        LinearLayout layout = new LinearLayout(this);
        // The root fills the whole screen. Its children are stacked top to bottom in the order
        // they are added below, so the order of the addView calls is the on-screen order.
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#E3F2FD"));
        layout.setPadding(0, 0, 0, 0);

        // Add a title at the top
        TextView titleView = new TextView(this);
        titleView.setText("Random Number Generator");
        titleView.setTextSize(26);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setPadding(0, 16, 0, 16);

        // Add gradient background to the title
        GradientDrawable titleBackground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#42A5F5"), Color.parseColor("#1E88E5")});
        titleBackground.setCornerRadius(0);
        titleView.setBackground(titleBackground);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, 0, 0, 0);
        titleView.setLayoutParams(titleParams);
        layout.addView(titleView);

        // Add input for minimum number
        minInput = new EditText(this);
        minInput.setHint("Enter minimum number");
        minInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams minParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        minParams.setMargins(16, 16, 16, 0);
        minInput.setLayoutParams(minParams);
        minInput.setPadding(16, 16, 16, 16);
        minInput.setTextSize(16);
        // Besides the rounded gradient background, this call also sets the dark grey text color
        // used for the two inputs.
        applyRoundedCorners(minInput, "#FFFFFF", "#BBDEFB");
        layout.addView(minInput);

        // Add input for maximum number
        maxInput = new EditText(this);
        maxInput.setHint("Enter maximum number");
        maxInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams maxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        maxParams.setMargins(16, 16, 16, 0);
        maxInput.setLayoutParams(maxParams);
        maxInput.setPadding(16, 16, 16, 16);
        maxInput.setTextSize(16);
        applyRoundedCorners(maxInput, "#FFFFFF", "#BBDEFB");
        layout.addView(maxInput);

        // Add latest number container (label and value in a row)
        latestNumberContainer = new LinearLayout(this);
        latestNumberContainer.setOrientation(LinearLayout.HORIZONTAL);
        latestNumberContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams latestNumberContainerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        latestNumberContainerParams.setMargins(16, 16, 16, 0);
        latestNumberContainer.setLayoutParams(latestNumberContainerParams);
        latestNumberContainer.setPadding(24, 24, 24, 24);
        // Stays hidden until the first number is drawn, and is hidden again by resetAll.
        latestNumberContainer.setVisibility(View.GONE); // Initially hidden

        // Add label for latest number
        latestNumberLabel = new TextView(this);
        latestNumberLabel.setText("Latest Number: ");
        latestNumberLabel.setTextSize(20);
        latestNumberLabel.setTypeface(null, Typeface.BOLD);
        latestNumberLabel.setTextColor(Color.parseColor("#1976D2"));
        latestNumberContainer.addView(latestNumberLabel);

        // Add number value with background
        latestNumberValue = new TextView(this);
        latestNumberValue.setText("");
        latestNumberValue.setTextSize(20);
        latestNumberValue.setTypeface(null, Typeface.BOLD);
        latestNumberValue.setTextColor(Color.WHITE);
        latestNumberValue.setPadding(8, 4, 8, 4);
        latestNumberContainer.addView(latestNumberValue);

        layout.addView(latestNumberContainer);

        // Add heading for generated numbers
        generatedNumbersHeading = new TextView(this);
        generatedNumbersHeading.setText("Generated Numbers:");
        generatedNumbersHeading.setTextSize(20);
        generatedNumbersHeading.setTypeface(null, Typeface.BOLD);
        generatedNumbersHeading.setTextColor(Color.parseColor("#1976D2"));
        generatedNumbersHeading.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        headingParams.setMargins(16, 16, 16, 0);
        generatedNumbersHeading.setLayoutParams(headingParams);
        generatedNumbersHeading.setPadding(16, 16, 16, 16);
        generatedNumbersHeading.setVisibility(View.GONE); // Initially hidden
        layout.addView(generatedNumbersHeading);

        // Add container with ScrollView to display generated numbers
        ScrollView scrollView = new ScrollView(this);
        // The weight of 1 hands this scroll view the height left over in the vertical root. A long
        // list then scrolls inside it instead of pushing the buttons and footer off the screen.
        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        scrollViewParams.setMargins(16, 16, 16, 0);
        scrollView.setLayoutParams(scrollViewParams);

        // Holds at most one TextView at a time, because displayGeneratedNumbers removes every
        // child before adding the joined list.
        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        container.setPadding(16, 16, 16, 16);
        applyRoundedCorners(container, "#FFFFFF", "#E3F2FD");
        scrollView.addView(container);
        layout.addView(scrollView);

        // Add button to generate numbers
        generateButton = new Button(this);
        generateButton.setText("Generate Random Number");
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(16, 16, 16, 16);
        generateButton.setLayoutParams(buttonParams);
        generateButton.setPadding(16, 16, 16, 16);
        // For buttons, applyRoundedCorners also turns the text white.
        applyRoundedCorners(generateButton, "#42A5F5", "#1976D2");
        generateButton.setTextColor(Color.WHITE);
        generateButton.setTextSize(16);
        layout.addView(generateButton);

        // Add reset button in the center
        LinearLayout resetContainer = new LinearLayout(this);
        resetContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams resetContainerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        resetContainerParams.setMargins(16, 0, 16, 0);
        resetContainer.setLayoutParams(resetContainerParams);

        resetButton = new Button(this);
        resetButton.setText("Reset");
        resetButton.setPadding(16, 16, 16, 16);
        applyRoundedCorners(resetButton, "#EF5350", "#D32F2F");
        resetButton.setTextColor(Color.WHITE);
        resetButton.setTextSize(16);
        resetContainer.addView(resetButton);
        layout.addView(resetContainer);

        // Add footer text with margin at the bottom
        TextView footerView = new TextView(this);
        footerView.setText("Developed By Sample Author");
        footerView.setTextSize(14);
        footerView.setTextColor(Color.BLACK);
        footerView.setTypeface(null, Typeface.BOLD);
        footerView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        footerParams.setMargins(16, 16, 16, 16);
        footerView.setLayoutParams(footerParams);
        footerView.setPadding(16, 16, 16, 16);
        layout.addView(footerView);

        setContentView(layout);

        // The list is created before the listeners are attached, so no click can reach the
        // handlers while the list is still null.
        generatedNumbers = new ArrayList<>();
        generateButton.setOnClickListener(v -> generateRandomNumber());
        resetButton.setOnClickListener(v -> resetAll());
    }

    /**
     * Runs on each Generate click. It either shows a toast and returns without changing any state,
     * or it appends exactly one new number and refreshes both displays.
     */
    private void generateRandomNumber() {
        try {
            // An empty field or text that is not an int makes parseInt throw
            // NumberFormatException. The catch at the end turns that into the "valid numbers"
            // toast.
            int min = Integer.parseInt(minInput.getText().toString());
            int max = Integer.parseInt(maxInput.getText().toString());

            // Equal values pass this check and give a one-value range.
            if (max < min) {
                Toast.makeText(this, "Maximum must be greater than minimum", Toast.LENGTH_SHORT).show();
                return;
            }

            // Calculate total possible numbers if not done yet
            if (totalPossibleNumbers == 0) {
                // Example: a first click with 1 and 10 fixes the count at 10. Later clicks keep
                // that 10 even if the fields are edited, until Reset.
                totalPossibleNumbers = max - min + 1;
            }

            // The size of the range typed now, as a long: 0 to 2147483647 holds more values than an
            // int can count.
            long rangeSize = (long) max - min + 1;

            // Check if all numbers have been used up, either by the count fixed above or, when the
            // inputs were edited without Reset, by every value of the range typed now
            int usedInRange = 0;
            // Counts only the earlier numbers that fall inside the range typed now. Numbers drawn
            // from an earlier, different range are skipped.
            for (int number : generatedNumbers) {
                if (number >= min && number <= max) {
                    usedInRange++;
                }
            }
            // Example: after drawing 2 and 3 from 1..10, the user edits the range to 2..3 without
            // Reset. usedInRange is 2, which equals rangeSize 2, so the click stops here even
            // though the list size (2) is below the fixed count (10).
            if (generatedNumbers.size() == totalPossibleNumbers
                    || usedInRange == rangeSize) {
                Toast.makeText(this, "All numbers have been generated", Toast.LENGTH_SHORT).show();
                return;
            }

            // A new Random is created on every click; no generator is kept between clicks.
            Random random = new Random();
            int randomNumber;
            // This retry loop always ends, because the check above returned early unless at least
            // one value in the range is still unused. Each pass, though, scans the whole list with
            // contains.
            do {
                // When max equals min the range size is 1, and the result is always min.
                randomNumber = (int) (min + (long) (random.nextDouble() * rangeSize));
            } while (generatedNumbers.contains(randomNumber));

            // The number is appended before the redraw, so the list shown always includes the
            // latest number.
            generatedNumbers.add(randomNumber);
            displayGeneratedNumbers();

            // Update and display the latest number with background
            latestNumberValue.setText(String.valueOf(randomNumber));
            // A new orange left-to-right gradient is built for each number. resetAll clears it
            // again.
            GradientDrawable numberBackground = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#FF9800"), Color.parseColor("#F57C00")});
            numberBackground.setCornerRadius(15);
            latestNumberValue.setBackground(numberBackground);

            // Show the latest number container
            latestNumberContainer.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter valid numbers", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the screen to its first-launch state: empty inputs, no stored numbers, no fixed
     * count, and both the latest-number row and the list heading hidden.
     */
    private void resetAll() {
        // Clear all inputs and stored numbers
        minInput.setText("");
        maxInput.setText("");
        generatedNumbers.clear();
        totalPossibleNumbers = 0; // Reset total possible numbers
        // Because the list is now empty, this call removes the list text and hides the heading.
        displayGeneratedNumbers();

        // Clear latest number display and hide it
        latestNumberValue.setText("");
        // Removes the orange badge so that an empty value leaves no colored patch behind.
        latestNumberValue.setBackground(null);
        latestNumberContainer.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the list view from scratch on every call rather than appending, so it always
     * matches generatedNumbers exactly.
     */
    private void displayGeneratedNumbers() {
        container.removeAllViews();

        if (!generatedNumbers.isEmpty()) {
            StringBuilder allNumbers = new StringBuilder();
            // Joins the numbers in draw order with a comma and a space between them but none after
            // the last. For example, [4, 7, 2] becomes "4, 7, 2".
            for (int i = 0; i < generatedNumbers.size(); i++) {
                allNumbers.append(generatedNumbers.get(i));
                if (i < generatedNumbers.size() - 1) {
                    allNumbers.append(", ");
                }
            }

            TextView allNumbersView = new TextView(this);
            allNumbersView.setText(allNumbers.toString());
            allNumbersView.setTextSize(18);
            allNumbersView.setTextColor(Color.parseColor("#424242"));
            allNumbersView.setGravity(Gravity.CENTER);
            allNumbersView.setPadding(16, 16, 16, 16);
            container.addView(allNumbersView);
            // The heading is shown only while there is at least one number to display.
            generatedNumbersHeading.setVisibility(View.VISIBLE);
        } else {
            generatedNumbersHeading.setVisibility(View.GONE);
        }
    }

    /**
     * Gives a view a rounded, top-to-bottom two-color gradient background. The colors are hex
     * strings passed to Color.parseColor, which throws IllegalArgumentException on text it cannot
     * parse.
     */
    private void applyRoundedCorners(View view, String startColor, String endColor) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        gradientDrawable.setCornerRadius(25);
        view.setBackground(gradientDrawable);

        // The text color depends on the view's type: buttons get white text, edit boxes get dark
        // grey, and any other view keeps its own text color.
        if (view instanceof Button) {
            ((Button) view).setTextColor(Color.WHITE);
        } else if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor("#424242"));
        }
    }
}
