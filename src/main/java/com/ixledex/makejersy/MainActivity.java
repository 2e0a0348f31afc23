/*
 * Lets the user pick a league and a team, view that team's jersey, type a name and number, pick a
 * text color, and open the result screen with a Jersey built from those choices. At startup,
 * initializer builds a map from each league name to its Team list, pairing string-array names with
 * drawable ids by position. Picking a league copies its names and jersey ids into the shared teams
 * list and the tempJersey array, then rebuilds the team spinner and the image pager from them. The
 * pager and the team spinner drive each other, and swipes update jTeamName and jImage, which
 * createJersey reads along with jColor from chooseColor.
 */
package com.ixledex.makejersy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.ixledex.makejersy.databinding.ActivityMainBinding;
import com.ixledex.makejersy.model.Jersey;
import com.ixledex.makejersy.model.Team;
import com.ixledex.makejersy.utils.Constants;
import com.ixledex.makejersy.utils.S;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    String leagueName;
    /**
     * Maps each league name, as shown in the league spinner, to its teams; initializer fills it
     * once.
     */
    HashMap<String, ArrayList<Team>> leagueMap;
    ArrayList<String> arrLeague;
    CustomSpinnerAdapter leagueAdapter;
    CustomSpinnerAdapter teamAdapter;
    /**
     * Scratch list that initializer creates anew for each league before loadTeam fills it.
     */
    ArrayList<Team> arrTeam;
    /**
     * Team names behind the team spinner; the same list object is cleared and refilled, so any
     * adapter holding it sees each refill.
     */
    ArrayList<String> teams;
    /**
     * Jersey drawable ids parallel to teams: tempJersey[k] belongs to teams.get(k), and pager page
     * k shows it.
     */
    int[] tempJersey;
    String jTeamName;
    /**
     * Current choices read by createJersey. jColor stays BLACK until a dialog button changes it,
     * and jImage is a drawable id.
     */
    String jColor=Constants.BLACK;Jersey jersey;int jImage;
    Toolbar tb;ActionBar ab;
    /**
     * Scratch id array that initializer hands to loadTeam for each league.
     */
    int[] jerseys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Requests from the listed test devices get test ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("670438986167DAB28FEF7E8E531C22F0")
                .addTestDevice(getResources().getString(R.string.test_device))
                .build();

        binding.adView.loadAd(adRequest);

        // initializer creates leagueAdapter, so it has to run before the league spinner gets its
        // adapter.
        initializer();
        binding.spLeague.setAdapter(leagueAdapter);
        binding.spTeam.setAdapter(teamAdapter);
        binding.spLeague.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                leagueName = binding.spLeague.getSelectedItem().toString();
                // The lookup key is the displayed league string itself, so it must match a key
                // that initializer put in leagueMap.
                ArrayList<Team> tempTeams = leagueMap.get(leagueName);
                // A new id array sized to the league, with teams refilled in place, e.g. a league
                // of 5 teams gives 5 ids at indexes 0 to 4 and 5 names.
                tempJersey = new int[tempTeams.size()];
                teams.clear();
                for (int k = 0; k < tempTeams.size(); k++) {
                    teams.add(tempTeams.get(k).getTeamName());
                    tempJersey[k] = tempTeams.get(k).getTeamJersey();

                }
                // The first team becomes the default choice for a new league; this needs at least
                // one team, or index 0 throws.
                jImage = tempJersey[0];
                jTeamName=teams.get(0);
                // A new adapter over the refilled list makes the team spinner show the new
                // league's teams.
                teamAdapter = new CustomSpinnerAdapter(MainActivity.this, teams);
                binding.spTeam.setAdapter(teamAdapter);

                // The pager keeps this array's reference; a later league change makes a new array
                // instead of editing this one.
                ImagePagerAdapter adapter = new ImagePagerAdapter(tempJersey);
                binding.viewPager.setAdapter(adapter);

                // Keeps the chosen image, team name and team spinner in step with the page swiped
                // to. The previous league's listener is dropped first, so one listener runs.
                binding.viewPager.clearOnPageChangeListeners();
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The page index doubles as the team index, since both come from the same
                        // loop order.
                        jImage = tempJersey[i];
                        jTeamName=teams.get(i);
                        // If the selection changes, the team spinner's listener then asks the
                        // pager for page i, which is already current, so the exchange stops there.
                        binding.spTeam.setSelection(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spTeam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Smoothly scrolls to the chosen team's page; the page listener then updates
                // jImage and jTeamName.
                binding.viewPager.setCurrentItem(i, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }




    /**
     * Builds leagueMap. League index i in R.array.league is tied by hand to one team string array
     * and one drawable list: 0 africa, 1 asia, 2 europe, 3 north_central_america_and_caribbean, 4
     * south_america.
     */
    private void initializer() {

        leagueMap = new HashMap<>();
        arrLeague = new ArrayList<>();
        teams = new ArrayList<>();

        for (String s : getResources().getStringArray(R.array.league)) {
            arrLeague.add(s);
        }
        // teams is seeded with the africa names here, but each loadTeam call below clears and
        // refills it, so afterwards it holds the last league loaded.
        String[] stringArray = getResources().getStringArray(R.array.africa);
        for (String s : stringArray) {
            teams.add(s);
        }

        leagueAdapter = new CustomSpinnerAdapter(MainActivity.this, arrLeague);
        for (int i = 0; i < arrLeague.size(); i++) {
            // A new list is needed on each pass because leagueMap stores this reference; reusing
            // one list would leave every league pointing at the same teams.
            arrTeam = new ArrayList<>();
            if (i == 0) {
                jerseys = new int[]{R.drawable.egypt, R.drawable.morocco, R.drawable.nigeria,
                        R.drawable.senegal, R.drawable.tunisia};
                loadTeam(getResources().getStringArray(R.array.africa), jerseys);
            }
            if (i == 1) {
                jerseys = new int[]{R.drawable.australia, R.drawable.iran, R.drawable.japan,
                        R.drawable.saudi, R.drawable.korea};
                loadTeam(getResources().getStringArray(R.array.asia), jerseys);
            }
            if (i == 2) {
                // loadTeam indexes these ids by name position, so the europe array can hold at
                // most these 14 names, matched in order.
                jerseys = new int[]{R.drawable.belgium, R.drawable.croatia, R.drawable.denmark, R.drawable.england,
                        R.drawable.france, R.drawable.germany, R.drawable.iceland, R.drawable.poland,
                        R.drawable.portugal, R.drawable.russia, R.drawable.serbia, R.drawable.spain, R.drawable.sweden,
                        R.drawable.swizerland};
                loadTeam(getResources().getStringArray(R.array.europe), jerseys);
            }
            if (i == 3) {
                jerseys = new int[]{R.drawable.costarica, R.drawable.mexico, R.drawable.panama};
                loadTeam(getResources().getStringArray(R.array.north_central_america_and_caribbean), jerseys);
            }
            if (i == 4) {
                jerseys = new int[]{R.drawable.argentina, R.drawable.brazil, R.drawable.colombia, R.drawable.peru, R.drawable.uruguay};
                loadTeam(getResources().getStringArray(R.array.south_america), jerseys);
            }
            // An index above 4 gets no loadTeam call and maps to an empty list.
            leagueMap.put(arrLeague.get(i), arrTeam);
        }
    }

    /**
     * Copies the names into teams, then pairs name j with jerseys[j] in arrTeam; a names array
     * longer than jerseys throws ArrayIndexOutOfBoundsException.
     */
    private void loadTeam(String[] stringArray, int[] jerseys) {
        teams.clear();
        for (String s : stringArray) {
            teams.add(s);
        }
        arrTeam.clear();
        for (int j = 0; j < teams.size(); j++) {
            Team tempTeam = new Team(teams.get(j), jerseys[j]);
            arrTeam.add(tempTeam);
        }

    }

    /**
     * Shows one jersey image per page from a fixed id array; the page count is that array's
     * length.
     */
    class ImagePagerAdapter extends PagerAdapter {

        int[] arrJerseys;

        ImagePagerAdapter(int[] arrJerseys) {
            this.arrJerseys = arrJerseys;
        }

        @Override
        public int getCount() {
            return arrJerseys.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity decides the
            // match.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = MainActivity.this;
            // Each page gets a new ImageView, which destroyItem removes when the pager drops that
            // page.
            ImageView imageView = new ImageView(MainActivity.this);
            int padding = context.getResources().getDimensionPixelSize(
                    R.dimen.padding_small);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(arrJerseys[position]);

            container.addView(imageView, 0);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }


    /**
     * Serves a list of strings to a spinner: a styled TextView for the closed spinner and an
     * inflated row for the dropdown. It keeps the caller's list rather than a copy, so later
     * changes to that list show up here.
     */
    public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
        private ArrayList<String> asr;
        private final Context activity;


        public CustomSpinnerAdapter(Context context, ArrayList<String> asr) {

            this.asr = asr;
            activity = context;
        }

        public int getCount() {
            return asr.size();
        }

        public Object getItem(int i) {
            return asr.get(i);
        }

        public long getItemId(int i) {
            // The position serves as the id, since the items have no other key.
            return i;
        }

        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        /**
         * Builds a new TextView on each call and ignores the recycled view. The right-hand
         * drop-down arrow marks it as a spinner; padding is in pixels and text size in sp.
         */
        public View getView(int i, View view, ViewGroup viewGroup) {

            TextView txt = new TextView(MainActivity.this);

            txt.setGravity(Gravity.CENTER);
            txt.setPadding(16, 16, 16, 16);
            txt.setTextSize(16);
            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
            txt.setText(asr.get(i));
            txt.setTextColor(getResources().getColor(R.color.accent));


            return txt;
        }

        // And here is when the "chooser" is popped up
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflating against the parent without attaching lets the row take its layout params
            // from the dropdown list.
            View row = inflater.inflate(R.layout.row, parent, false);
            TextView label = row.findViewById(R.id.league);
            label.setTextSize(16);
            label.setTextColor(getResources().getColor(R.color.accent));

            label.setText(asr.get(position));
            return row;
        }

    }

    /**
     * Opens a dialog with three color buttons; each one sets jColor and closes the dialog, while
     * closing it any other way leaves jColor as it was.
     */
    public void chooseColor(View view) {

        LayoutInflater li = LayoutInflater.from(this);
        // Inflated with no parent, since the dialog rather than a view tree will host it.
        View promptView = li.inflate(R.layout.alert, null);
        final AlertDialog alertD = new AlertDialog.Builder(this).create();
        alertD.setTitle(getString(R.string.lebel_text));
        Button bColorOne,bColorTwo,bColorThree;

        bColorOne=promptView.findViewById(R.id.bColorOne);
        bColorTwo=promptView.findViewById(R.id.bColortwo);
        bColorThree=promptView.findViewById(R.id.bColorthree);

        bColorOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jColor=Constants.BLACK;
                alertD.dismiss();
            }
        });
        bColorTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jColor=Constants.WHITE;
                alertD.dismiss();
            }
        });
        bColorThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jColor=Constants.GOLDEN;
                alertD.dismiss();
            }
        });



        alertD.setView(promptView);

        alertD.show();


    }

    /**
     * Checks the name before the number, so only the first empty field is reported. Otherwise it
     * sends a Jersey made from the current team, name, number, color and image under the key
     * "Jersey", which ResultActivity reads back.
     */
    public void createJersey(View view) {
        if (binding.etName.getText().toString().isEmpty()) {
            S.T(getApplicationContext(), getResources().getString(R.string.plz_enter_name));
        } else if (binding.etNo.getText().toString().isEmpty()) {
            S.T(getApplicationContext(), getResources().getString(R.string.plz_enter_number));
        } else {
            Intent goResult = new Intent(MainActivity.this, ResultActivity.class);
            goResult.putExtra("Jersey", new Jersey(jTeamName, binding.etName.getText().toString(), binding.etNo.getText().toString(), jColor, jImage));
            startActivity(goResult);
        }
    }
}
