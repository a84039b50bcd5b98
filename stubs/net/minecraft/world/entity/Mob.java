// Minecraft stand-in
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity
{
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;
    public boolean canPickUpLoot;

    public Mob(Level level) { super(level); }

    public void m_21553_(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public PathNavigation m_21573_() { return navigation; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }

    public static class GoalSelector
    {
        public final Map<Goal, Integer> goals = new LinkedHashMap<>();

        public void m_25352_(int priority, Goal goal) { goals.put(goal, priority); }
        /**
         * Starts every goal whose m_8036_ holds on each call, ignoring priority, unlike the real
         * selector.
         */
        public void tick() { goals.keySet().stream().filter(Goal::m_8036_).forEach(Goal::m_8056_); }
    }

    public static class PathNavigation
    {
        public double[] point;

        public void m_26519_(double x, double y, double z, double speed) { point = new double[] { x, y, z }; }
    }
}
