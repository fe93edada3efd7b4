// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    /** xpReward */
    public int f_21364_ = 5;
    private final LookControl lookControl = new LookControl(this);
    private final JumpControl jumpControl = new JumpControl(this);
    private final PathNavigation navigation = new GroundPathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.7);
    }

    public LookControl m_21563_() { return lookControl; }
    public JumpControl m_21569_() { return jumpControl; }
    public PathNavigation m_21573_() { return navigation; }
    protected void m_8024_() {}
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    /** Hits the target for ATTACK_DAMAGE, credited as this mob's attack. */
    public boolean m_7327_(Entity target) {
        // Only the damage is dealt; Minecraft also adds enchantment damage, knockback and fire
        // aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    protected void serverAiStep() {
        // No goal selectors or move control run here, and customServerAiStep comes before
        // navigation; Minecraft runs it after navigation ticks.
        m_8024_();
        navigation.tick();
        lookControl.tick();
        jumpControl.tick();
    }
}
