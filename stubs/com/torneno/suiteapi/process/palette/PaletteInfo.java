// Stands in for the suite's API: where a smart service stands in the designer's palette.
package com.torneno.suiteapi.process.palette;

public @interface PaletteInfo {
  String paletteCategory();

  String palette();
}
