package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;

import fr.talviren.library.donnee.dto.wsresponse.commun.ContentDto;
import fr.talviren.library.service.applicatif.bd.media.RetrieveContentSA;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.SlideListener;
import unnamed.SlidePagerAdapter;

public class ImageSlideActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
    SlideListener {

    /**
     * Keys of the intent extras; EXTRA_FROM_WEB_VIEW and EXTRA_FROM_ACTU_VIDEO are values of the
     * mode extra rather than keys.
     */
    public static String EXTRA_URL_IMAGES = "URL_IMAGES";
    public static String EXTRA_TITLE_SLIDE = "TITLE_SLIDE";
    public static String EXTRA_TITLE_IMAGES = "TITLE_IMAGES";
    public static String EXTRA_COPYRIGHT_IMAGES = "COPYRIGHT_IMAGES";
    public static String EXTRA_MEDIA_ID = "ID_MEDIA";
    public static String EXTRA_MODE = "MODE";
    public static String EXTRA_FROM_WEB_VIEW = "FROM_WEB_VIEW";
    public static String EXTRA_FROM_ACTU_VIDEO = "FROM_ACTU_VIDEO";
    public static String EXTRA_PUBLICATION_TIME = "PUBLICATION_TIME";
    protected ViewPager viewPager;
    private SlidePagerAdapter adapter;
    ArrayList<String> imageUrls;
    ArrayList<String> titles;
    ArrayList<String> copyrights;
    /**
     * Slide data in page order; setupSlides rebuilds the pager from it.
     */
    ArrayList<ContentDto> contents;
    private String imageUrlsExtra;
    private String copyrightsExtra;
    private String titlesExtra;
    private String mode;
    private Long mediaId;
    private String slideTitle;
    protected RetrieveContentSA contentService;
    private String publicationTime;
    /**
     * Index of the selected page, kept up to date by onPageSelected and used to restore it after
     * rotation.
     */
    private int currentPosition = 0;
    /**
     * Either "PORTRAIT" or "LANDSCAPE", starting as portrait whatever the device holds; exposed to
     * slides through getOrientation.
     */
    String orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = "PORTRAIT";
        imageUrls = new ArrayList<String>();
        copyrights = new ArrayList<String>();
        titles = new ArrayList<String>();
        contents = new ArrayList<ContentDto>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrlsExtra = bundle.getString(EXTRA_URL_IMAGES);
            // A missing extra leaves its list empty; any exception while splitting is swallowed,
            // keeping the items added so far.
            if (imageUrlsExtra != null) {
                try {
                    // Lists are split on ':'; a piece starting with "//" is joined back to the
                    // scheme before it so URLs with a scheme stay whole.
                    String[] parts = imageUrlsExtra.split(":");
                    for (String string : parts) {
                        if (string.startsWith("//") && !imageUrls.isEmpty()) {
                            int last = imageUrls.size() - 1;
                            imageUrls.set(last, imageUrls.get(last) + ":" + string);
                        } else {
                            imageUrls.add(string);
                        }
                    }
                } catch (Exception ex) {
                }
            }
            slideTitle = bundle.getString(EXTRA_TITLE_SLIDE);
            titlesExtra = bundle.getString(EXTRA_TITLE_IMAGES);
            if (titlesExtra != null) {
                try {
                    String[] parts = titlesExtra.split(":");
                    for (String string : parts) {
                        titles.add(string);
                    }
                } catch (Exception ex) {
                }
            }

            copyrightsExtra = bundle.getString(EXTRA_COPYRIGHT_IMAGES);

            if (copyrightsExtra != null) {
                try {
                    String[] parts = copyrightsExtra.split(":");
                    for (String string : parts) {
                        copyrights.add(string);
                    }
                } catch (Exception ex) {
                }
            }
            // getLong yields 0 when the extra is absent.
            mediaId = bundle.getLong(EXTRA_MEDIA_ID);
            mode = bundle.getString(EXTRA_MODE);
            publicationTime = bundle.getString(EXTRA_PUBLICATION_TIME);
        }
    }

    void loadContents() {
        // A null or unknown mode builds no slides.
        if (mode != null) {
            if (mode.equals(EXTRA_FROM_WEB_VIEW)) {
                contents.clear();
                for (int i = 0; i < imageUrls.size(); i++) {
                    ContentDto content = new ContentDto();
                    if (imageUrls.size() > i) {
                        content.setSrc(imageUrls.get(i));
                    }
                    if (titles.size() > i) {
                        content.setTitle(titles.get(i));
                    }
                    if (copyrights.size() > i) {
                        content.setCopyright(copyrights.get(i));
                    }
                    contents.add(content);
                }
                setupSlides(0, false);
            } else if (mode.equals(EXTRA_FROM_ACTU_VIDEO)) {
                // Unlike the web view branch, contents is not cleared here, so loadMediaById
                // appends to what it already holds.
                Log.i("slide", "media id***= " + mediaId);
                trackSlide(slideTitle);
                loadMediaById(mediaId);
            }
        }
    }

    @Override
    public void goNext(int index) {
        // ViewPager clamps the index, so goNext on the last slide or goPrevious on the first stays
        // put.
        viewPager.setCurrentItem(index + 1, true);
    }

    @Override
    public void goPrevious(int index) {
        viewPager.setCurrentItem(index - 1, true);
    }

    protected void loadMediaById(Long mediaId) {
        // Scans every content item and keeps those of type "img" whose media idBase equals
        // mediaId, in the service's order.
        for (ContentDto content : contentService.findAll()) {
            if (content.getMediaDto() != null) {
                Log.i("debug_video", "content id: " + content.getMediaDto().getIdBase());
                if (content.getMediaDto().getIdBase() != null
                        && content.getMediaDto().getIdBase().equals(mediaId)) {
                    if (content.getType().equals("img")) {
                        contents.add(content);
                        // Overwritten on each match, so the last matching image's time is used for
                        // all slides.
                        publicationTime = content.getMediaDto().getPublication_time();

                    }
                }
            }
        }

        rebuildSlides();
    }

    protected void rebuildSlides() {
        setupSlides(0, false);
    }

    private void setupSlides(int index, boolean landscape) {
        // The old views and adapter are dropped and a fresh adapter with new fragments is set, so
        // every slide is recreated on each call.
        viewPager.removeAllViews();
        adapter = new SlidePagerAdapter(getSupportFragmentManager());
        int pos = 0;
        for (ContentDto element : contents) {
            ImageSlideFragment_ mImageSlideFragment = new ImageSlideFragment_();
            Bundle args = new Bundle();
            args.putString("TITLE", element.getTitle());
            args.putString("SRC", element.getSrc());
            args.putString("COPYRIGHT", element.getCopyright());
            args.putInt("POSITION", pos);
            // PLACE marks the ends: with 3 slides they get FIRST, MIDLE and LAST; a single slide
            // is FIRST only, because pos 0 is checked first.
            if (pos == 0) {
                args.putString("PLACE", "FIRST");
            } else if (pos == contents.size() - 1) {
                args.putString("PLACE", "LAST");
            } else {
                args.putString("PLACE", "MIDLE");
            }
            // The same formatted date goes to every slide; a value Double.valueOf cannot parse
            // leaves PUBLICATION_TIME out without failing, and a fractional one is truncated, e.g.
            // "12.9" is formatted as 12.
            if (publicationTime != null && !publicationTime.isEmpty() && !publicationTime.equals("")) {
                Double pTime = null;
                try {
                    pTime = Double.valueOf(publicationTime);

                    if (pTime != null) {
                        String date = AppUtils.formatDate(pTime.longValue(), "EEEE dd MMMM yyyy");
                        args.putString("PUBLICATION_TIME", date);
                    }
                } catch (Exception e) {

                }

            }
            mImageSlideFragment.setArguments(args);
            adapter.addFragment(mImageSlideFragment);
            pos++;
        }
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // Index 0 from loadContents shows the first slide; rotation passes currentPosition
        // instead.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        this.currentPosition = index;
    }

    private void trackSlide(String title) {
        // A null title still yields a tag, ending in "titre::".
        if (title == null) {
            title = "";
        }
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.init(this);
        // For example the title "Paris" gives "actualite-en-images::diapo_photo::titre::Paris".
        String tag = "actualite-en-images::diapo_photo::titre::" + title;
        Log.i("debugTag", "tag:    " + tag);
        tracker.trackPage(tag, true, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("ma_debug", "ORIENTATION_LANDSCAPE");
            // orientation is updated before the rebuild so the new fragments read the new value
            // through getOrientation.
            orientation = "LANDSCAPE";
            setupSlides(currentPosition, true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("ma_debug", "ORIENTATION_PORTRAIT");
            orientation = "PORTRAIT";
            setupSlides(currentPosition, false);
        } else {
            // Other orientations leave the slides and the orientation field as they are.
            Log.i("ma_debug", "ORIENTATION_UNKNOWN");
        }
    }

    @Override
    public String getOrientation() {
        return orientation;
    }
}
