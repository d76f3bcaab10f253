/*
 * Layered configuration. The constructor registers six ConfigValues layers in a fixed order and
 * keeps references to the final, cache, runtime and default layers. applyConfig replaces the final
 * and default layers from a server map and flags the observable as changed.
 */
package analytics;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig extends ObservableConfig {
   public static final Map EMPTY_MAP = Collections.unmodifiableMap(new HashMap());
   public final ConfigValues finalValues;
   public final ConfigValues cache;
   public final ConfigValues runtimeValues;
   public final ConfigValues defaultValues;

   public RemoteConfig() {
      ConfigValues baseLayer = new ConfigValues();
      this.registry.add(baseLayer);
      ConfigValues finals = new ConfigValues();
      this.registry.add(finals);
      this.finalValues = finals;
      ConfigValues cacheValues = new ConfigValues();
      this.registry.add(cacheValues);
      this.cache = cacheValues;
      // Only the cache layer starts with a concurrent map.
      this.cache.values = new ConcurrentHashMap();
      ConfigValues runtime = new ConfigValues();
      this.registry.add(runtime);
      this.runtimeValues = runtime;
      ConfigValues defaults = new ConfigValues();
      this.registry.add(defaults);
      this.defaultValues = defaults;
      // The last registered layer is seeded with the two placement request retry settings.
      ConfigValues placementDefaults = new ConfigValues();
      this.registry.add(placementDefaults);
      HashMap placementValues = new HashMap();
      placementValues.put("placement_request_content_retry_timeout", -1);
      placementValues.put("placement_request_content_retry_backoff", Arrays.asList(new Number[]{0L, 500L, 10000L, 2.0D}));
      placementDefaults.values = placementValues;
   }

   public final void applyConfig(Map config) {
      Map finalMap;
      Map defaultMap;
      // A null config, or one missing the "final" or "default" key, leaves that layer's map null.
      // A non-Map value under either key throws ClassCastException.
      if (config != null) {
         finalMap = (Map)config.get("final");
         defaultMap = (Map)config.get("default");
      } else {
         finalMap = null;
         defaultMap = null;
      }

      this.finalValues.values = finalMap;
      this.defaultValues.values = defaultMap;
      this.setChanged();
   }
}
