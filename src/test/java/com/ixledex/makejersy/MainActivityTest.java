/*
 * Drives MainActivity under Robolectric and reads the outcome from its binding and from its
 * jImage, jTeamName and jColor fields. start builds a fresh, resumed activity before each test,
 * and every action is followed by idle so that listeners the activity posts to the main looper
 * have run before anything is asserted. click presses a view by its shown text rather than by its
 * id.
 */
package com.ixledex.makejersy;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ixledex.makejersy.model.Jersey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    private void idle() {
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Clicks the button that shows the given word, as a user would. */
    private void click(int word) {
        ArrayList<View> found = new ArrayList<>();
        // Matching ignores case and accepts text that contains the word; get(0) takes the first
        // match in tree order, and no match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(word), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    @Test
    public void startShowsBannerLeaguesAndFirstLeaguesTeams() {
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());
        // Five leagues with Africa first; Africa's five teams start with Egypt, and the pager has
        // one page per team.
        assertEquals(5, activity.binding.spLeague.getCount());
        assertEquals("Africa", activity.binding.spLeague.getSelectedItem());
        assertEquals(5, activity.binding.spTeam.getCount());
        assertEquals("Egypt", activity.binding.spTeam.getSelectedItem());
        assertEquals(5, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(R.drawable.egypt, activity.jImage);
        assertEquals("Egypt", activity.jTeamName);
    }

    @Test
    public void pickingALeagueRefillsTeamsAndPager() {
        // League 2 has 14 teams led by Belgium, so teams, pager, jImage and jTeamName must all
        // move to its first team.
        activity.binding.spLeague.setSelection(2);
        idle();
        assertEquals(14, activity.binding.spTeam.getCount());
        assertEquals("Belgium", activity.binding.spTeam.getSelectedItem());
        assertEquals(14, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(R.drawable.belgium, activity.jImage);
        assertEquals("Belgium", activity.jTeamName);
    }

    @Test
    public void teamSpinnerAndPagerFollowEachOther() {
        // In Africa's list Egypt, Morocco, Nigeria and Senegal sit at 0 to 3, so index 3 is
        // Senegal.
        activity.binding.spTeam.setSelection(3);
        idle();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertEquals(R.drawable.senegal, activity.jImage);
        assertEquals("Senegal", activity.jTeamName);

        // The other direction: paging to 1 must select Morocco in the spinner.
        activity.binding.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, activity.binding.spTeam.getSelectedItemPosition());
        assertEquals(R.drawable.morocco, activity.jImage);
        assertEquals("Morocco", activity.jTeamName);
    }

    @Test
    public void colourDialogButtonsSetTheTextColour() {
        // Pairs by index: bColortwo gives white, bColorthree golden and bColorOne black.
        int[] buttons = {R.id.bColortwo, R.id.bColorthree, R.id.bColorOne};
        String[] colours = {"white", "golden", "black"};
        for (int i = 0; i < buttons.length; i++) {
            // The dialog is reopened each round because each colour click must close it, as
            // isShowing checks.
            click(R.string.choose_color);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.lebel_text), shadowOf(dialog).getTitle());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(colours[i], activity.jColor);
        }
    }

    @Test
    public void createStartsResultWithTheJersey() {
        // Index 2 is Nigeria, hence R.drawable.nigeria in the intent's Jersey.
        activity.binding.spTeam.setSelection(2);
        idle();
        activity.binding.etName.setText("SALAH");
        activity.binding.etNo.setText("10");
        click(R.string.create);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        Jersey jersey = (Jersey) next.getSerializableExtra("Jersey");
        assertEquals("SALAH", jersey.getPlayerName());
        assertEquals("10", jersey.getPlayerNo());
        // No colour was picked, so black is jColor's starting value.
        assertEquals("black", jersey.getTextColor());
        assertEquals(R.drawable.nigeria, jersey.getJereyImage());
    }

    @Test
    public void createAsksForTheFirstEmptyField() {
        // Each field is left empty in turn, and the toast must name the empty one.
        activity.binding.etNo.setText("10");
        click(R.string.create);
        assertEquals(activity.getString(R.string.plz_enter_name), ShadowToast.getTextOfLatestToast());
        activity.binding.etName.setText("SALAH");
        activity.binding.etNo.setText("");
        click(R.string.create);
        assertEquals(activity.getString(R.string.plz_enter_number), ShadowToast.getTextOfLatestToast());
        // Null here means neither refused click started ResultActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
