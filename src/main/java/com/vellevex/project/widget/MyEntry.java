package com.vellevex.project.widget;

import com.github.mikephil.charting.data.Entry;

/**
 * A chart point that also carries the texts and the category type MyMarkerView shows for it.
 */
public class MyEntry extends Entry {
  private final String name;
  private final String value;
  private final String type;

  public MyEntry(float x, float y, String name, String value, String type) {
    super(x, y);
    this.name = name;
    this.value = value;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public String getType() {
    return type;
  }
}
