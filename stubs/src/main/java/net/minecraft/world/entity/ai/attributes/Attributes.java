// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Attributes here hold only a name; Minecraft's ranged attributes also carry a default and clamp
 * values to a range.
 */
public final class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = new Attribute("max_health");
    /** FOLLOW_RANGE */
    public static final Attribute f_22277_ = new Attribute("follow_range");
    /** KNOCKBACK_RESISTANCE */
    public static final Attribute f_22278_ = new Attribute("knockback_resistance");
    /** MOVEMENT_SPEED */
    public static final Attribute f_22279_ = new Attribute("movement_speed");
    /** ATTACK_DAMAGE */
    public static final Attribute f_22281_ = new Attribute("attack_damage");
}
