package app.epoxy;

import com.airbnb.epoxy.ModelCollector;

import java.util.Arrays;

import strings.StringLookup;

import ve.p_2;

import we.s_2;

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
      p_2 composeFunction
  ) {
    s_2.i(controller, StringLookup.get(13116));
    s_2.i(id, "id");
    s_2.i(keys, "keys");
    s_2.i(composeFunction, "composeFunction");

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
      p_2 composeFunction
  ) {
    s_2.i(id, "id");
    s_2.i(keys, "keys");
    s_2.i(composeFunction, "composeFunction");

    ComposeViewModel compose = new ComposeViewModel(Arrays.copyOf(keys, keys.length), composeFunction);
    // The id is applied through X5 after construction.
    compose.X5(id);
    return compose;
  }

}
