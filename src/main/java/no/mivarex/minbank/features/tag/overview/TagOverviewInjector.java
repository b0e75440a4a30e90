/*
 * The component from TagOverviewBaseFragment is cast to this type to inject a TagOverviewFragment.
 */
package no.mivarex.minbank.features.tag.overview;

public interface TagOverviewInjector {
  void inject(TagOverviewFragment fragment);
}
