/*
 * Epoxy model for a list row built on ListItemModel. Each builder setter calls onMutation, hands
 * one value to a base setter whose name often differs from its own, and returns this for chaining.
 * The id methods pass keys or numbers to the base id methods. addTo adds the model to a controller
 * and records it for debug validation, after which the pre- and post-bind hooks check that it has
 * not changed. equals and hashCode cover the same base fields in the same order, counting the
 * click, long-click and three Epoxy listeners only as present or absent; Epoxy uses these to
 * decide whether a row needs rebinding.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.epoxy.data.BorderInset;

import strings.StringLookup;

public class TextModel extends ListItemModel implements GeneratedModel<ListItemModel.ListItemHolder>,
		ListItemModelBuilder {
	/**
	 * Optional Epoxy callbacks that receive this model and the row holder; only their nullness
	 * takes part in equals and hashCode.
	 */
	private OnModelUnboundListener<TextModel, ListItemModel.ListItemHolder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<TextModel, ListItemModel.ListItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<TextModel, ListItemModel.ListItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * Hands the title to setInfoText; the paired getInfoText is one of the compared fields, so a
	 * new value makes Epoxy rebind the row.
	 */
	@Override
	public TextModel setTitle7(String title) {
		this.onMutation();
		super.setInfoText(title);
		return this;
	}

	/**
	 * Stored as the info spans, which equals compares with List.equals, so two lists match only if
	 * their elements match pairwise in order.
	 */
	@Override
	public TextModel setTitleSpans2(List titleSpans) {
		this.onMutation();
		super.setInfoSpans(titleSpans);
		return this;
	}

	/**
	 * Only nullness of the click listener counts in equals and hashCode, so replacing one non-null
	 * listener with another leaves the model equal to its previous version.
	 */
	@Override
	public TextModel setOnClickListener6(View.OnClickListener onClickListener) {
		this.onMutation();
		super.setClickListener(onClickListener);
		return this;
	}

	/**
	 * The long-click listener is likewise counted in equals and hashCode only as null or non-null.
	 */
	@Override
	public TextModel setOnLongClickListener2(View.OnLongClickListener onLongClickListener) {
		this.onMutation();
		super.setLongClickListener(onLongClickListener);
		return this;
	}

	/**
	 * The listener, if set, runs before the base visibility handling.
	 */
	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListItemHolder holder) {
		if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}

		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	/**
	 * Same order as above: the listener first, then the base handling.
	 */
	@Override
	public void onVisibilityStateChanged(int visibilityState, ListItemHolder holder) {
		if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
		}

		super.onVisibilityStateChanged(visibilityState, holder);
	}

	/**
	 * Stored as the initial padding, which is compared through BorderInset.equals; null matches
	 * only null.
	 */
	@Override
	public TextModel setPadding4(BorderInset padding) {
		this.onMutation();
		super.setInitialPadding(padding);
		return this;
	}

	/**
	 * Despite its name, this stores the status text, not the top text; the top text is set by
	 * topText below.
	 */
	@Override
	public TextModel setTopText2(String topText) {
		this.onMutation();
		super.setStatusText(topText);
		return this;
	}

	/**
	 * Nullable Integer kept as the status text colour; equals treats null as different from any
	 * colour.
	 */
	@Override
	public TextModel setTopTextColor(Integer topTextColor) {
		this.onMutation();
		super.setStatusTextColor(topTextColor);
		return this;
	}

	/**
	 * Every call creates a new, empty ListItemHolder for Epoxy to bind.
	 */
	@Override
	protected ListItemModel.ListItemHolder createNewHolder(ViewParent parent) {
        return new ListItemModel.ListItemHolder();
    }

    /**
     * The base addTo adds the model to the controller, then addWithDebugValidation records it so
     * the bind hooks have a state to compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
		super.addTo(controller);
		this.addWithDebugValidation(controller);
    }

	/**
	 * Kept as the status text colour attribute, separate from the status text colour set by
	 * setTopTextColor.
	 */
	@Override
	public TextModel setTitleTextColor(Integer titleTextColor) {
		this.onMutation();
		super.setStatusTextColorAttr(titleTextColor);
		return this;
	}

	/**
	 * Stored as the status content description.
	 */
	@Override
	public TextModel setBottomDescription(String rightSideDescription) {
		this.onMutation();
		super.setStatusContentDescription(rightSideDescription);
		return this;
	}

	/**
	 * Stored as the right text.
	 */
	@Override
	public TextModel setInfoText2(String rightTextEmphasised) {
		this.onMutation();
		super.setRightText(rightTextEmphasised);
		return this;
	}

	/**
	 * Sets the diagonal-line flag, which is compared by isDiagonalLine.
	 */
	@Override
	public TextModel setIconCentered(boolean iconCentered) {
		this.onMutation();
		super.setDiagonalLine(iconCentered);
		return this;
	}

	/**
	 * Sets the large flag, which is compared by isLarge.
	 */
	@Override
	public TextModel setShowDiagonalLineOverlay(boolean showDiagonalLineOverlay) {
		this.onMutation();
		super.setLarge(showDiagonalLineOverlay);
		return this;
	}

	/**
	 * The string becomes the base title, the first field equals compares after the listeners.
	 */
	@Override
	public TextModel setIconBackgroundColorResource(String iconBackgroundColorResource) {
		this.onMutation();
		super.setTitle(iconBackgroundColorResource);
		return this;
	}

	/**
	 * Kept as the text style; style values are compared with equals.
	 */
	@Override
	public TextModel setTitleEufStyle(EufemiaTextView.EufemiaTextStyle titleEufStyle) {
		this.onMutation();
		super.setTextStyle(titleEufStyle);
		return this;
	}

	/**
	 * Stored as the title spans, which are compared element by element.
	 */
	@Override
	public TextModel setWarningTextSpans(List warningTextSpans) {
		this.onMutation();
		super.setTitleSpans(warningTextSpans);
		return this;
	}

	/**
	 * Stored as the title colour attribute, a primitive int compared with != and added directly to
	 * the hash.
	 */
	@Override
	public TextModel setIconTint(int iconTint) {
		this.onMutation();
		super.setTitleColorAttr(iconTint);
		return this;
	}

	/**
	 * Sets the base top text, the second field equals compares.
	 */
	@Override
	public TextModel topText(String topText) {
		this.onMutation();
		super.setTopText(topText);
		return this;
	}

	/**
	 * Primitive int kept as the top text colour attribute.
	 */
	@Override
	public TextModel setRightSideDescriptionColor(int rightSideDescriptionColor) {
		this.onMutation();
		super.setTopTextColorAttr(rightSideDescriptionColor);
		return this;
	}

	/**
	 * Stored as the warning text.
	 */
	@Override
	public TextModel setRightSideDescription(String rightSideDescription) {
		this.onMutation();
		super.setWarningText(rightSideDescription);
		return this;
	}

	/**
	 * Stored as the warning spans.
	 */
	@Override
	public TextModel setInfoTextSpans(List infoTextSpans) {
		this.onMutation();
		super.setWarningSpans(infoTextSpans);
		return this;
	}

    /**
     * The base unbind runs before the listener, so the listener sees the holder only after the
     * base work is done.
     */
    @Override
    public void unbind(ListItemModel.ListItemHolder holder) {
		super.unbind(holder);
		if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
			this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}

    }

	/**
	 * Checks run from cheapest to fullest and stop at the first mismatch: identity, type, base
	 * equals, listener nullness, then each base field. Object fields are compared with null-safe
	 * equals, booleans and ints with !=, and the click listeners by nullness only. Any field added
	 * to the base must be added here and in hashCode, or Epoxy will treat rows that differ in it
	 * as unchanged.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof TextModel)) {
			return false;
		} else if (!super.equals(other)) {
			return false;
		} else {
			TextModel that = (TextModel)other;
			if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
				return false;
			} else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
				return false;
			} else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
				return false;
			} else {
				if (this.getTitle() != null) {
					if (!this.getTitle().equals(that.getTitle())) {
						return false;
					}
				} else if (that.getTitle() != null) {
					return false;
				}

				if (this.getTopText() != null) {
					if (!this.getTopText().equals(that.getTopText())) {
						return false;
					}
				} else if (that.getTopText() != null) {
					return false;
				}

				if (this.getDescription() != null) {
					if (!this.getDescription().equals(that.getDescription())) {
						return false;
					}
				} else if (that.getDescription() != null) {
					return false;
				}

				if (this.getDescriptionRight() != null) {
					if (!this.getDescriptionRight().equals(that.getDescriptionRight())) {
						return false;
					}
				} else if (that.getDescriptionRight() != null) {
					return false;
				}

				if (this.getRightText() != null) {
					if (!this.getRightText().equals(that.getRightText())) {
						return false;
					}
				} else if (that.getRightText() != null) {
					return false;
				}

				if (this.getStatusText() != null) {
					if (!this.getStatusText().equals(that.getStatusText())) {
						return false;
					}
				} else if (that.getStatusText() != null) {
					return false;
				}

				if (this.getInfoText() != null) {
					if (!this.getInfoText().equals(that.getInfoText())) {
						return false;
					}
				} else if (that.getInfoText() != null) {
					return false;
				}

				if (this.getWarningText() != null) {
					if (!this.getWarningText().equals(that.getWarningText())) {
						return false;
					}
				} else if (that.getWarningText() != null) {
					return false;
				}

				if (this.getStatusTextColor() != null) {
					if (!this.getStatusTextColor().equals(that.getStatusTextColor())) {
						return false;
					}
				} else if (that.getStatusTextColor() != null) {
					return false;
				}

				if (this.getStatusTextColorAttr() != null) {
					if (!this.getStatusTextColorAttr().equals(that.getStatusTextColorAttr())) {
						return false;
					}
				} else if (that.getStatusTextColorAttr() != null) {
					return false;
				}

				if (this.getContentDescription() != null) {
					if (!this.getContentDescription().equals(that.getContentDescription())) {
						return false;
					}
				} else if (that.getContentDescription() != null) {
					return false;
				}

				if (this.getClickDescription() != null) {
					if (!this.getClickDescription().equals(that.getClickDescription())) {
						return false;
					}
				} else if (that.getClickDescription() != null) {
					return false;
				}

				if (this.getStatusContentDescription() != null) {
					if (!this.getStatusContentDescription().equals(that.getStatusContentDescription())) {
						return false;
					}
				} else if (that.getStatusContentDescription() != null) {
					return false;
				}

				// Primitive flags are compared directly; a mismatch here ends the check before the
				// icon fields are looked at.
				if (this.isConstrainedLayout() != that.isConstrainedLayout()) {
					return false;
				} else if (this.isDiagonalLine() != that.isDiagonalLine()) {
					return false;
				} else {
					if (this.getIconRes() != null) {
						if (!this.getIconRes().equals(that.getIconRes())) {
							return false;
						}
					} else if (that.getIconRes() != null) {
						return false;
					}

					if (this.getIconTintAttr() != that.getIconTintAttr()) {
						return false;
					} else {
						if (this.getBackgroundTint() != null) {
							if (!this.getBackgroundTint().equals(that.getBackgroundTint())) {
								return false;
							}
						} else if (that.getBackgroundTint() != null) {
							return false;
						}

						if (this.getAuxIconRes() != null) {
							if (!this.getAuxIconRes().equals(that.getAuxIconRes())) {
								return false;
							}
						} else if (that.getAuxIconRes() != null) {
							return false;
						}

						if (this.isLarge() != that.isLarge()) {
							return false;
						} else if (this.isIconTintDisabled() != that.isIconTintDisabled()) {
							return false;
						} else {
							if (this.getChevronRes() != null) {
								if (!this.getChevronRes().equals(that.getChevronRes())) {
									return false;
								}
							} else if (that.getChevronRes() != null) {
								return false;
							}

							if (this.isChevronHidden() != that.isChevronHidden()) {
								return false;
							} else if (this.getClickListener() == null != (that.getClickListener() == null)) {
								return false;
							} else if (this.getLongClickListener() == null != (that.getLongClickListener() == null)) {
								return false;
							} else {
								if (this.getInitialPadding() != null) {
									if (!this.getInitialPadding().equals(that.getInitialPadding())) {
										return false;
									}
								} else if (that.getInitialPadding() != null) {
									return false;
								}

								if (this.getTextStyle() != null) {
									if (!this.getTextStyle().equals(that.getTextStyle())) {
										return false;
									}
								} else if (that.getTextStyle() != null) {
									return false;
								}

								if (this.isHorizontalPadding() != that.isHorizontalPadding()) {
									return false;
								} else {
									if (this.getTitleSpans() != null) {
										if (!this.getTitleSpans().equals(that.getTitleSpans())) {
											return false;
										}
									} else if (that.getTitleSpans() != null) {
										return false;
									}

									if (this.getWarningSpans() != null) {
										if (!this.getWarningSpans().equals(that.getWarningSpans())) {
											return false;
										}
									} else if (that.getWarningSpans() != null) {
										return false;
									}

									if (this.getInfoSpans() != null) {
										if (!this.getInfoSpans().equals(that.getInfoSpans())) {
											return false;
										}
									} else if (that.getInfoSpans() != null) {
										return false;
									}

									if (this.getTitleColorAttr() != that.getTitleColorAttr()) {
										return false;
									} else if (this.getTopTextColorAttr() != that.getTopTextColorAttr()) {
										return false;
									} else {
										if (this.getBadge() != null) {
											if (!this.getBadge().equals(that.getBadge())) {
												return false;
											}
										} else if (that.getBadge() != null) {
											return false;
										}

										return true;
									}
								}
							}
						}
					}
				}
			}
		}
	}

    /**
     * Mixes the base hash, a constant 0 step, the three listener-presence bits and then every
     * field equals checks, in the same order, each step being 31 times the previous result plus
     * the field's hash. Nulls and false add 0, true and a present listener add 1, and int
     * attributes add their value. For example, if the running result before the badge is 2 and the
     * badge is "a" (String hash 97), the final value is 31*2+97=159. int arithmetic wraps on
     * overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.getTopText() != null ? this.getTopText().hashCode() : 0);
        result = 31 * result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
        result = 31 * result + (this.getDescriptionRight() != null ? this.getDescriptionRight().hashCode() : 0);
        result = 31 * result + (this.getRightText() != null ? this.getRightText().hashCode() : 0);
        result = 31 * result + (this.getStatusText() != null ? this.getStatusText().hashCode() : 0);
        result = 31 * result + (this.getInfoText() != null ? this.getInfoText().hashCode() : 0);
        result = 31 * result + (this.getWarningText() != null ? this.getWarningText().hashCode() : 0);
        result = 31 * result + (this.getStatusTextColor() != null ? this.getStatusTextColor().hashCode() : 0);
        result = 31 * result + (this.getStatusTextColorAttr() != null ? this.getStatusTextColorAttr().hashCode() : 0);
        result = 31 * result + (this.getContentDescription() != null ? this.getContentDescription().hashCode() : 0);
        result = 31 * result + (this.getClickDescription() != null ? this.getClickDescription().hashCode() : 0);
        result = 31 * result + (this.getStatusContentDescription() != null ? this.getStatusContentDescription().hashCode() : 0);
        result = 31 * result + (this.isConstrainedLayout() ? 1 : 0);
        result = 31 * result + (this.isDiagonalLine() ? 1 : 0);
        result = 31 * result + (this.getIconRes() != null ? this.getIconRes().hashCode() : 0);
        result = 31 * result + this.getIconTintAttr();
        result = 31 * result + (this.getBackgroundTint() != null ? this.getBackgroundTint().hashCode() : 0);
        result = 31 * result + (this.getAuxIconRes() != null ? this.getAuxIconRes().hashCode() : 0);
        result = 31 * result + (this.isLarge() ? 1 : 0);
        result = 31 * result + (this.isIconTintDisabled() ? 1 : 0);
        result = 31 * result + (this.getChevronRes() != null ? this.getChevronRes().hashCode() : 0);
        result = 31 * result + (this.isChevronHidden() ? 1 : 0);
        result = 31 * result + (this.getClickListener() != null ? 1 : 0);
        result = 31 * result + (this.getLongClickListener() != null ? 1 : 0);
        result = 31 * result + (this.getInitialPadding() != null ? this.getInitialPadding().hashCode() : 0);
        result = 31 * result + (this.getTextStyle() != null ? this.getTextStyle().hashCode() : 0);
        result = 31 * result + (this.isHorizontalPadding() ? 1 : 0);
        result = 31 * result + (this.getTitleSpans() != null ? this.getTitleSpans().hashCode() : 0);
        result = 31 * result + (this.getWarningSpans() != null ? this.getWarningSpans().hashCode() : 0);
        result = 31 * result + (this.getInfoSpans() != null ? this.getInfoSpans().hashCode() : 0);
        result = 31 * result + this.getTitleColorAttr();
        result = 31 * result + this.getTopTextColorAttr();
        result = 31 * result + (this.getBadge() != null ? this.getBadge().hashCode() : 0);
        return result;
    }

	/**
	 * Passes the text to setBadge, the same store setBadgeText uses.
	 */
	@Override
	public TextModel setWarningText2(String warningText) {
		this.onMutation();
		super.setBadge(warningText);
		return this;
	}

	/**
	 * Stored as the description, compared through getDescription.
	 */
	@Override
	public TextModel setInfoTextSpansText(String infoTextSpansText) {
		this.onMutation();
		super.setDescription(infoTextSpansText);
		return this;
	}

	/**
	 * Stored as the right-hand description, compared through getDescriptionRight.
	 */
	@Override
	public TextModel setAccessibilityContentDescription(String accessibilityContentDescription) {
		this.onMutation();
		super.setDescriptionRight(accessibilityContentDescription);
		return this;
	}

	/**
	 * Sets the icon-tint-disabled flag.
	 */
	@Override
	public TextModel setShowIconCircularBackground(boolean showIconCircularBackground) {
		this.onMutation();
		super.setIconTintDisabled(showIconCircularBackground);
		return this;
	}

	/**
	 * After binding, checks that the state still matches the one recorded when the model was
	 * added; the message is fetched from StringLookup and is reported with the position on a
	 * mismatch.
	 */
	@Override
	public void handlePostBind(ListItemModel.ListItemHolder holder, int position) {
		this.validateStateHasNotChangedSinceAdded(StringLookup.get(2349), position);
    }

    /**
     * The same check before binding catches a change made between add and bind before the row
     * shows it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ListItemModel.ListItemHolder holder, int position) {
		this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

	/**
	 * Sets the horizontal padding flag.
	 */
	@Override
	public TextModel setClearTint(boolean clearTint) {
		this.onMutation();
		super.setHorizontalPadding(clearTint);
		return this;
	}

	/**
	 * Stored as the click description.
	 */
	@Override
	public TextModel setAccessibilityActionHint(String accessibilityActionHint) {
		this.onMutation();
		super.setClickDescription(accessibilityActionHint);
		return this;
	}

	/**
	 * The boolean sets only the hidden flag; the chevron resource itself is set through
	 * iconChevron(Integer).
	 */
	@Override
	public TextModel setIconChevron(boolean iconChevron) {
		this.onMutation();
		super.setChevronHidden(iconChevron);
		return this;
	}

	/**
	 * Stored as the base content description.
	 */
	@Override
	public TextModel setRightSideTextContentDescription(String rightSideTextContentDescription) {
		this.onMutation();
		super.setContentDescription(rightSideTextContentDescription);
		return this;
	}

	/**
	 * The Integer is kept as the icon resource; null matches only null in equals.
	 */
	@Override
	public TextModel setPaddingTop(Integer title) {
		this.onMutation();
		super.setIconRes(title);
		return this;
	}

	/**
	 * Stored as the background tint.
	 */
	@Override
	public TextModel setTitleSpansColor(Integer titleSpansColor) {
		this.onMutation();
		super.setBackgroundTint(titleSpansColor);
		return this;
	}

	/**
	 * Stored as the auxiliary icon resource.
	 */
	@Override
	public TextModel setRightSideDescriptionColorAttrRes(Integer rightSideDescriptionColorAttrRes) {
		this.onMutation();
		super.setAuxIconRes(rightSideDescriptionColorAttrRes);
		return this;
	}

	/**
	 * Sets the constrained-layout flag.
	 */
	@Override
	public TextModel setExpandableItem(boolean expandableItem) {
		this.onMutation();
		super.setConstrainedLayout(expandableItem);
		return this;
	}

	/**
	 * Each label is followed by the getter whose value it shows; go by the getter rather than the
	 * label to see which stored value an entry holds. The base toString is appended at the end.
	 */
	@Override
	public String toString() {
		return "TextModel_{title=" + this.getTitle() + ", topText=" + this.getTopText() + ", bottomDescription=" + this.getDescription() + ", bottomDescriptionRight=" + this.getDescriptionRight() + ", rightTextEmphasised=" + this.getRightText() + ", rightSideDescription=" + this.getStatusText() + ", infoText=" + this.getInfoText() + ", warningText=" + this.getWarningText() + ", rightSideDescriptionColor=" + this.getStatusTextColor() + ", rightSideDescriptionColorAttrRes=" + this.getStatusTextColorAttr() + ", accessibilityContentDescription=" + this.getContentDescription() + ", accessibilityActionHint=" + this.getClickDescription() + ", rightSideTextContentDescription=" + this.getStatusContentDescription() + ", iconCentered=" + this.isConstrainedLayout() + ", showDiagonalLineOverlay=" + this.isDiagonalLine() + ", icon=" + this.getIconRes() + ", iconTint=" + this.getIconTintAttr() + ", iconBackgroundColorResource=" + this.getBackgroundTint() + ", auxiliaryIcon=" + this.getAuxIconRes() + ", showIconCircularBackground=" + this.isLarge() + ", clearTint=" + this.isIconTintDisabled() + ", iconChevron=" + this.getChevronRes() + ", hiddenClickListener=" + this.isChevronHidden() + ", onClickListener=" + this.getClickListener() + ", onLongClickListener=" + this.getLongClickListener() + ", padding=" + this.getInitialPadding() + ", titleEufStyle=" + this.getTextStyle() + ", expandableItem=" + this.isHorizontalPadding() + ", titleSpans=" + this.getTitleSpans() + ", warningTextSpans=" + this.getWarningSpans() + ", infoTextSpans=" + this.getInfoSpans() + ", titleTextColor=" + this.getTitleColorAttr() + ", topTextColor=" + this.getTopTextColorAttr() + ", badgeText=" + this.getBadge() + "}" + super.toString();
    }

	/**
	 * The Integer becomes the chevron resource, which is compared with null-safe equals.
	 */
	@Override
	public TextModel iconChevron(Integer iconChevron) {
		this.onMutation();
		super.setChevronRes(iconChevron);
		return this;
	}

	/**
	 * Sets the primitive icon tint attribute, which is compared with !=.
	 */
	@Override
	public TextModel iconTint(int iconTint) {
		this.onMutation();
		super.setIconTintAttr(iconTint);
		return this;
	}

	/**
	 * These id methods call the base id methods directly, without an onMutation call of their own.
	 */
	@Override
	public TextModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * The key alone becomes the source of the model id.
	 */
	@Override
	public TextModel setLabel(CharSequence key) {
		super.id(key);
		return this;
	}

	/**
	 * The first key and any further keys together become the source of the model id.
	 */
	@Override
	public TextModel setTitleWithSpans(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	public TextModel setDimensions(Number... ids) {
		super.id(ids);
		return this;
	}

	// The names the mortgage calculator's selection list sets (MortgageCalculatorSelectionDialogListController),
	// stored as models.TextModel_'s badgeText and iconBackgroundColor store them.
	public TextModel setBadgeText(String badgeText) {
		// onMutation runs first, as in every value setter; the value goes to setBadge, just as
		// setWarningText2 does.
		this.onMutation();
		super.setBadge(badgeText);
		return this;
	}

	/**
	 * Delegates to iconChevron, so the value is stored as the chevron resource and goes through
	 * onMutation there.
	 */
	public TextModel setIconBackgroundColor(Integer iconChevron) {
		return iconChevron(iconChevron);
	}
}
