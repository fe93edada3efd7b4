/*
 * Builds one of three small wooden shelters around a base point for a clay soldier. Each build
 * draws a random heading and walks a grid of layer (y), forward (x) and side (z) offsets. It
 * converts each offset with rotate and writes a block state through set, so one layout comes out
 * in four orientations. Stair and chest facings come from the same heading. The large shelter also
 * places and stocks a chest, and every build ends with the builder's build sounds.
 */
package com.syreza.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

final class ClaySoldierHouses {
    private ClaySoldierHouses() {
    }

    static void buildSmall(ClaySoldierEntity builder, int baseX, int baseY, int baseZ) {
        Level level = builder.m_9236_();
        int heading = builder.m_217043_().m_188503_(4);
        for (int y = 0; y < 3; ++y) {
            for (int x = -1; x < 3; ++x) {
                for (int z = -1; z < 2; ++z) {
                    BlockPos target = rotate(baseX, baseY + y, baseZ, x, z, heading);
                    // Layer 0 has planks at both ends (x -1 and x 2) and along z -1. Every other
                    // cell is cleared to air, which leaves the z 1 side open.
                    if (y == 0) {
                        set(level, target, x == -1 || x == 2 || z == -1 ? planks() : air());
                    } else if (y == 1) {
                        // Layers 1 and 2 build the roof from stairs. mirrored(h) and (h + 2) % 4
                        // always give opposite facings; for example, heading 0 yields 3 and 2,
                        // north and south.
                        if (x == -1) {
                            set(level, target, stairs(mirrored(heading)));
                        } else if (x == 2) {
                            set(level, target, stairs((heading + 2) % 4));
                        } else {
                            set(level, target, z == -1 ? planks() : air());
                        }
                    } else if (x == 0) {
                        set(level, target, stairs(mirrored(heading)));
                    } else if (x == 1) {
                        set(level, target, stairs((heading + 2) % 4));
                    } else {
                        set(level, target, air());
                    }
                }
            }
        }
        builder.playBuildSounds();
    }

    static void buildMedium(ClaySoldierEntity builder, int baseX, int baseY, int baseZ) {
        Level level = builder.m_9236_();
        int heading = builder.m_217043_().m_188503_(4);
        for (int y = 0; y < 3; ++y) {
            for (int x = -2; x < 3; ++x) {
                for (int z = -2; z < 3; ++z) {
                    // Skipping the corner columns keeps the x-edge and z-edge roof stairs from
                    // claiming the same cell.
                    if ((x == -2 || x == 2) && (z == -2 || z == 2)) {
                        continue;
                    }
                    BlockPos target = rotate(baseX, baseY + y, baseZ, x, z, heading);
                    if (y == 0 || y == 1) {
                        // && binds tighter than ||, so only the z 2 wall has the extra test. Cell
                        // (x 0, z 2) is air on layer 0 and planks on layer 1, leaving a one-block
                        // gap at ground level.
                        boolean wall = x == -2 || x == 2 || z == -2 || z == 2 && (x != 0 || y == 1);
                        set(level, target, wall ? planks() : air());
                    } else if (x == -2) {
                        set(level, target, stairs(mirrored(heading)));
                    } else if (x == 2) {
                        set(level, target, stairs((heading + 2) % 4));
                    } else if (z == -2) {
                        set(level, target, stairs(mirroredNear(heading)));
                    } else if (z == 2) {
                        set(level, target, stairs(heading % 4));
                    } else {
                        set(level, target, planks());
                    }
                }
            }
        }
        builder.playBuildSounds();
    }

    static void buildLarge(ClaySoldierEntity builder, int baseX, int baseY, int baseZ) {
        Level level = builder.m_9236_();
        int heading = builder.m_217043_().m_188503_(4);
        for (int y = 0; y < 4; ++y) {
            for (int x = -3; x < 4; ++x) {
                for (int z = -2; z < 3; ++z) {
                    if ((x == -3 || x == 3) && (z == -2 || z == 2)) {
                        continue;
                    }
                    BlockPos target = rotate(baseX, baseY + y, baseZ, x, z, heading);
                    boolean perimeter = x == -3 || x == 3 || z == -2 || z == 2 && (x != 0 || y > 0);
                    // Perimeter is tested first, so the chest, the stairs and the opening in the
                    // ceiling only land on inner cells. Other inner cells become planks at y 2 and
                    // air below that.
                    if (y < 3) {
                        if (perimeter) {
                            set(level, target, planks());
                        } else if (x == -2 && y == 0 && z == 0) {
                            set(level, target, chest((heading + 2) % 4));
                            // fillChest has to come after set, because it reads the block entity
                            // that placing the chest creates.
                            fillChest(level, target);
                        } else if (x == 0 && y == 0 && z == -1) {
                            set(level, target, stairs(mirrored(heading)));
                        } else if (x == 1 && y == 1 && z == -1) {
                            set(level, target, stairs(mirrored(heading)));
                        } else if (x == 2 && y == 1 && z == -1) {
                            set(level, target, planks());
                        } else if (x == 2 && y == 2 && z == 0) {
                            set(level, target, stairs(mirroredNear(heading)));
                        } else if (y == 2 && z == -1 && (x == 0 || x == 1 || x == 2)) {
                            set(level, target, air());
                        } else {
                            set(level, target, y == 2 ? planks() : air());
                        }
                    } else if (perimeter) {
                        // The top ring has planks at x -2, 0 and 2 and at z 0, with slab()
                        // everywhere else. For example, the z -2 edge reads planks, slab, planks,
                        // slab, planks.
                        boolean support = x == -2 || x == 0 || x == 2 || z == 0;
                        set(level, target, support ? planks() : slab());
                    } else {
                        set(level, target, air());
                    }
                }
            }
        }
        builder.playBuildSounds();
    }

    /**
     * For headings 0 to 3 the world offset is (-side, -forward), (side, forward), (-forward,
     * -side) or (forward, side). Example: forward 2, side 1 at heading 0 lands at baseX - 1, baseZ
     * - 2.
     */
    private static BlockPos rotate(int baseX, int baseY, int baseZ, int forward, int side, int heading) {
        int localX = forward;
        int localZ = side;
        if (heading % 2 == 0) {
            localX = -localX;
            localZ = -localZ;
        }
        if (heading / 2 == 0) {
            int swap = localX;
            localX = localZ;
            localZ = swap;
        }
        return new BlockPos(baseX + localX, baseY, baseZ + localZ);
    }

    /**
     * For 0 to 3 this equals 3 - heading, which under legacyFacing is always the opposite of
     * (heading + 2) % 4.
     */
    private static int mirrored(int heading) {
        return (heading + 2 + (heading % 2 == 0 ? 1 : -1)) % 4;
    }

    /**
     * Swaps 0 with 1 and 2 with 3, giving the opposite of heading % 4 under legacyFacing.
     */
    private static int mirroredNear(int heading) {
        return (heading + (heading % 2 == 0 ? 1 : -1)) % 4;
    }

    private static BlockState planks() {
        return Blocks.f_50705_.m_49966_();
    }

    private static BlockState air() {
        return Blocks.f_50016_.m_49966_();
    }

    private static BlockState slab() {
        return Blocks.f_50398_.m_49966_();
    }

    private static BlockState stairs(int facingIndex) {
        return Blocks.f_50086_.m_49966_().m_61124_(StairBlock.f_56841_, legacyFacing(facingIndex));
    }

    private static BlockState chest(int facingIndex) {
        return Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, legacyFacing(facingIndex));
    }

    /**
     * floorMod folds negative indices into 0 to 3. The indices pair as opposites, 0/1 east and
     * west and 2/3 south and north.
     */
    private static Direction legacyFacing(int facingIndex) {
        return switch (Math.floorMod(facingIndex, 4)) {
            case 0 -> Direction.EAST;
            case 1 -> Direction.WEST;
            case 2 -> Direction.SOUTH;
            default -> Direction.NORTH;
        };
    }

    /**
     * Flag value 3 updates neighbouring blocks and sends the change to clients.
     */
    private static void set(Level level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state, 3);
    }

    /**
     * Replaces slot 0 with 16 of one item and marks the container changed. A missing block entity
     * or a zero-size container is left untouched.
     */
    private static void fillChest(Level level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof Container container && container.m_6643_() > 0) {
            container.m_6836_(0, new ItemStack(Items.f_42398_, 16));
            container.m_6596_();
        }
    }
}
