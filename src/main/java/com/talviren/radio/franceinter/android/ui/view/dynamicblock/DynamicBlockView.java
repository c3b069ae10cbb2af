/*
 * Shows one block of actualities as a section header followed by a vertical stack of item cards,
 * or hides itself when there is nothing to show. setActualities rebuilds the stack from a list,
 * choosing a card class for each item from its runtime type, its index and, for diffusions, its
 * title-order flag, then hands the stored click listeners to each card and binds the item. The
 * three listener setters only record the listeners, so they must be called before setActualities
 * for the cards it builds to receive them.
 */
package com.talviren.radio.franceinter.android.ui.view.dynamicblock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto;
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemArticleBigCardView;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemArticleSmallCardView;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemArticleView;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionBigCardViewVariantDiffFirst;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionBigCardViewVariantShowFirst;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionSmallCardViewVariantDiffFirst;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionSmallCardViewVariantShowFirst;
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DynamicBlockView extends FrameLayout {

    // <editor-fold desc="Properties">

    private final DynamicBlockSectionHeaderView sectionHeaderView;

    /**
     * Container for the item cards; every call with a non-empty list empties it and fills it
     * again.
     */
    private final LinearLayout diffusionsLayout;

    /**
     * Read only while setActualities builds cards; cards already built keep the listener they were
     * given, so changing it later reaches only cards built by a later call.
     */
    private OnClickListener onDiffusionClickListener;

    private OnClickListener onArticleClickListener;

    private OnClickListener onAodPlayClickListener;

    // </editor-fold>

    public DynamicBlockView(final Context context) {
        this(context, null);
    }

    public DynamicBlockView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_dynamic_block, this);

        sectionHeaderView = findViewById(R.id.section_header_view);
        diffusionsLayout = findViewById(R.id.diffusions_layout);
    }

    public void setActualities(final Picasso picasso,
                               final String sectionTitle,
                               final String sectionSubTitle,
                               final List<ActualityDto> actualityDtos,
                               final long blockPosition) {
        // A null or empty list hides the whole block without removing the existing cards, which
        // stay inside the hidden view.
        if (actualityDtos == null || actualityDtos.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Clearing first keeps repeated calls from stacking new cards under the old ones.
            diffusionsLayout.removeAllViews();

            // Section header
            sectionHeaderView.setTitle(sectionTitle);
            sectionHeaderView.setSubTitle(sectionSubTitle);

            // Items: the first one is shown as a big card, the others as small cards
            for (int i = 0; i < actualityDtos.size(); i++) {
                final ActualityDto actualityDto = actualityDtos.get(i);
                // Null entries, and entries that are neither DiffusionDto nor ArticleDto, are
                // skipped and add nothing to the stack.
                if (actualityDto != null) {
                    if (actualityDto instanceof DiffusionDto) {
                        final BlockItemDiffusionView blockItemView;
                        if (i == 0) {
                            // The title-first flag picks the DiffFirst variant when true and the
                            // ShowFirst variant when false, at either card size.
                            if (((DiffusionDto) actualityDto).getDiffusionTitleFirst()) {
                                blockItemView = new BlockItemDiffusionBigCardViewVariantDiffFirst(getContext());
                            } else {
                                blockItemView = new BlockItemDiffusionBigCardViewVariantShowFirst(getContext());
                            }
                        } else {
                            if (((DiffusionDto) actualityDto).getDiffusionTitleFirst()) {
                                blockItemView = new BlockItemDiffusionSmallCardViewVariantDiffFirst(getContext());
                            } else {
                                blockItemView = new BlockItemDiffusionSmallCardViewVariantShowFirst(getContext());
                            }
                        }

                        // Listeners
                        blockItemView.setOnItemClickListener(onDiffusionClickListener);
                        // Only diffusion cards get the AOD play listener; article cards receive
                        // just the item click listener.
                        blockItemView.setOnAodButtonClickListener(onAodPlayClickListener);

                        // Bind
                        blockItemView.bindValue((DiffusionDto) actualityDto, picasso, blockPosition);
                        diffusionsLayout.addView(blockItemView);
                    } else if (actualityDto instanceof ArticleDto) {
                        final BlockItemArticleView blockItemView;
                        if (i == 0) {
                            blockItemView = new BlockItemArticleBigCardView(getContext());
                        } else {
                            blockItemView = new BlockItemArticleSmallCardView(getContext());
                        }

                        // Listeners
                        blockItemView.setOnItemClickListener(onArticleClickListener);

                        // Bind
                        blockItemView.bindValue((ArticleDto) actualityDto, picasso, blockPosition);
                        diffusionsLayout.addView(blockItemView);
                    }
                }
            }
        }
    }

    public void setOnDiffusionClickListener(final OnClickListener onDiffusionClickListener) {
        this.onDiffusionClickListener = onDiffusionClickListener;
    }

    public void setOnArticleClickListener(final OnClickListener onArticleClickListener) {
        this.onArticleClickListener = onArticleClickListener;
    }

    public void setOnAodPlayClickListener(final OnClickListener onAodPlayClickListener) {
        this.onAodPlayClickListener = onAodPlayClickListener;
    }

}
