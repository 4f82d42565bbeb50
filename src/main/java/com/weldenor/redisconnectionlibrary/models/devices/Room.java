/*
 * Plain value object for a room, with an id, a display name and a predefined flag. Lombok
 * generates the getters, setters and toString. equals and hashCode are written out over all three
 * fields.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString
public class Room {
  public Room(String id, String name, boolean predefinied) {
    this.id = id;
    this.name = name;
    this.predefinied = predefinied;
  }

  public String id;
  public String name;
  public boolean predefinied;

  /**
   * Lets a subclass refuse equality with a plain Room, which keeps equals symmetric.
   */
  public boolean canEqual(Object other) {
    return other instanceof Room;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Room)) return false;
    Room other = (Room) o;
    if (!other.canEqual((Object)this)) return false;
    Object this$id = this.getId();
    Object other$id = other.getId();
    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
    Object this$name = this.getName();
    Object other$name = other.getName();
    if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
    if (this.isPredefinied() != other.isPredefinied()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int PRIME = 59;
    int result = 1;
    Object $id = this.getId();
    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
    Object $name = this.getName();
    result = result * PRIME + ($name == null ? 43 : $name.hashCode());
    // Starting from 1, each step multiplies by 59. Null strings add 43, and the flag adds 79 when
    // true or 97 when false.
    result = result * PRIME + (this.isPredefinied() ? 79 : 97);
    return result;
  }
}
