package fr.talviren.franceinfo.presentation.activities.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Implementation of an ImageView which measures itself as a square, no larger
 * than the largest intrinsic side of its drawable nor the space it is given.
 * 
 */
public class ScalingImageView extends ImageView {

	/** True if ImageView adjusts its bounds to preserve the aspect ratio of its drawable **/
	private boolean adjustBounds;

	/**
	 * Constructor to instantiate an empty java Object with an Android Context.
	 * 
	 * @param context
	 *            The context in which the imageView is displayed.
	 */
	public ScalingImageView(final Context context) {
		super(context);
	}

	/**
	 * Constructor to instantiate the imageView within the Android layout system.
	 * 
	 * @param context
	 *            The context in which the imageView is displayed.
	 * @param attrs
	 *            The xml attributes file to init the imageView.
	 */
	public ScalingImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    public void setAdjustViewBounds(final boolean flag) {
        super.setAdjustViewBounds(flag);
        this.adjustBounds = flag;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w;
        int h = 0;

        /*
         * Get the ImageView's drawable
         */
        Drawable drawable = getDrawable();

        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
             
        if (drawable == null) {
            w = 0;
        } else {          
            w = drawable.getIntrinsicWidth();
            h = drawable.getIntrinsicHeight();
            // A drawable with no intrinsic size reports -1; clamping to 1 keeps the max below from
            // going negative.
            if (w <= 0) {
                w = 1;
	        }
            if (h <= 0) {
                h = 1;
	        }
        }
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);

        int pictureResult = Math.max(w, h);
        // The smaller allowed side bounds both dimensions so the view stays square, e.g. specs
        // AT_MOST 300 x EXACTLY 200 give 200.
        int widthResult = Math.min(clampToSpec(pictureResult, widthSpec), clampToSpec(pictureResult, heightSpec));  
        
        // A 120 x 80 drawable in a 200 square slot measures 120 x 120; a null drawable measures 0
        // x 0.
        setMeasuredDimension(Math.min(pictureResult, widthResult), Math.min(pictureResult, widthResult));
    }
      
    /**
     * Limits the initial result to the measureSpec.
     * @param widthOrHeight the size to limit
     * @param measureSpec the measure spec to apply
     * @return the limited size
     */
    private int clampToSpec(int widthOrHeight, int measureSpec) {
     
    	final int clampSize = widthOrHeight;
    	final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
           
        switch (specMode) {
            // EXACTLY ignores the requested size, so a fixed layout size always wins.
            case MeasureSpec.EXACTLY:
                return specSize;
            case MeasureSpec.AT_MOST:
                return Math.min(clampSize, specSize);
            case MeasureSpec.UNSPECIFIED:
            default:
                return clampSize;
        }
    }	
}
