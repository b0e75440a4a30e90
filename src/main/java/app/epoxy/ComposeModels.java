package app.epoxy;

import com.airbnb.epoxy.ModelCollector;

import java.util.Arrays;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that build Compose models from an id, keys and a compose function.
 */
public abstract class ComposeModels {

  /**
   * Creates a Compose model with the given id and keys, sets its tag and adds it to the collector.
   */
  public static void add(
      ModelCollector controller,
      String id,
      Object[] keys,
      String tag,
      Function2 composeFunction
  ) {
    Intrinsics.checkNotNullParameter(controller, StringLookup.get(13116));
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(keys, "keys");
    Intrinsics.checkNotNullParameter(composeFunction, "composeFunction");

    // The model gets its own copy of the keys array, so later writes to the caller's array do not
    // change its keys. The copy is shallow.
    ComposeViewModel composeViewModel = create(id, Arrays.copyOf(keys, keys.length), composeFunction);
    composeViewModel.setTag(tag);

    controller.add(composeViewModel);
  }

  /**
   * Creates a Compose model with the given keys and id.
   */
  public static ComposeViewModel create(
      String id,
      Object[] keys,
      Function2 composeFunction
  ) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(keys, "keys");
    Intrinsics.checkNotNullParameter(composeFunction, "composeFunction");

    ComposeViewModel compose = new ComposeViewModel(Arrays.copyOf(keys, keys.length), composeFunction);
    // The id is applied through id after construction.
    compose.id(id);
    return compose;
  }

}
