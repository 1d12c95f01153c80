/*
 * Builds and draws a blocky cannon model for an entity. createBodyLayer describes the geometry as
 * a tree of named parts on a 64 by 64 texture. The constructor pulls those same named parts back
 * out of the baked root, and rendering walks the four top-level parts. The barrel takes its
 * orientation from the entity's head yaw and pitch each time the pose is set, while the wheels and
 * chassis keep the placement fixed at build time. The part names are the only link between
 * building and lookup, so any rename must be made in both places.
 */
package dev.zalberex.hpw.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelcannonentity<T extends Entity> extends EntityModel<T> {
    /**
     * Pairs the namespace hpw with the path modelcannonentity and the layer name main, giving the
     * key that identifies this model's layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("hpw", "modelcannonentity"), "main");
    /**
     * The barrel is the only part moved after construction; its rotation is rewritten every time
     * the pose is set.
     */
    public final ModelPart cannon;
    public final ModelPart rightwheel;
    public final ModelPart leftwheel;
    public final ModelPart chassis;
    /**
     * right and left hang from chassis rather than from the root, so they are looked up from
     * chassis and move with it.
     */
    public final ModelPart right;
    public final ModelPart left;

    /**
     * Expects the root baked from createBodyLayer's layer. Each string must match a name given
     * there exactly, and the two side pieces must be fetched from chassis because that is where
     * they were attached.
     */
    public Modelcannonentity(ModelPart root) {
        this.cannon = root.m_171324_("cannon");
        this.rightwheel = root.m_171324_("rightwheel");
        this.leftwheel = root.m_171324_("leftwheel");
        this.chassis = root.m_171324_("chassis");
        this.right = chassis.m_171324_("right");
        this.left = chassis.m_171324_("left");
    }

    /**
     * In each cube call the first three values are a corner x, y and z and the next three are a
     * size along x, y and z, in model units; the number pair set just before it picks the texture
     * offset. A size of 0 on one axis makes a flat panel, which is how the wheel faces and rim
     * strips are built.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The barrel is built along z: the bore starts at z -13.6481 and runs for 11 units, the
        // muzzle rings stack in front of it, and the 9 by 9 by 8 breech block ends at z 13.3519.
        // The pivot sits at y 12.5, so aiming swings the whole barrel about that point.
        PartDefinition cannon = partdefinition.m_171599_("cannon", CubeListBuilder.m_171558_().m_171514_(17, 2).m_171480_().m_171488_(-2.5F, -2.2716F, -13.6481F, 5.0F, 5.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(24, 56).m_171488_(-2.5F, -2.25F, -16.65F, 5.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(19, 20).m_171488_(-3.5F, -3.2716F, -16.6481F, 7.0F, 7.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 32).m_171488_(-3.0F, -2.7716F, -15.6481F, 6.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171480_().m_171488_(-3.5F, -3.2716F, 1.3519F, 7.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(0, 0).m_171488_(-3.5F, -3.2716F, -2.6481F, 7.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 32).m_171488_(-4.5F, -4.2716F, 5.3519F, 9.0F, 9.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 12.5F, -1.5F));

        // A six-value pose adds three angles in radians after the offset. Here -0.7854, which is
        // -45 degrees, tilts this small block, and as a child of cannon it follows the aim.
        cannon.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(50, 58).m_171488_(-1.0F, -16.435F, 5.7175F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5429F, -1.0429F, -0.7854F, 0.0F, 0.0F));

        // The right wheel mirrors the left one in x: its pivot is at -6.1 against 6.1, and its
        // faces are at -1.9 and 0.1 against 1.9 and -0.1. Two flat 12 by 12 panels form the faces,
        // and the zero-thickness strips at z -6.0147, -4.0147, 3.9853 and 5.9853 and at y -6, -4,
        // 4 and 6 form a rim grid.
        PartDefinition rightwheel = partdefinition.m_171599_("rightwheel", CubeListBuilder.m_171558_().m_171514_(39, -12).m_171480_().m_171488_(-1.9F, -6.0F, -6.0147F, 0.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(60, 0).m_171480_().m_171488_(-1.9F, -6.0F, -6.0147F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(60, 0).m_171480_().m_171488_(-1.9F, -6.0F, 5.9853F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(60, 0).m_171480_().m_171488_(-1.9F, -6.0F, 3.9853F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(60, 0).m_171480_().m_171488_(-1.9F, -6.0F, -4.0147F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(48, 0).m_171480_().m_171488_(-1.9F, -4.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(48, 0).m_171480_().m_171488_(-1.9F, 4.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(48, 0).m_171480_().m_171488_(-1.9F, -6.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(48, 0).m_171480_().m_171488_(-1.9F, 6.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(39, -12).m_171480_().m_171488_(0.1F, -6.0F, -6.0147F, 0.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171555_(false).m_171514_(0, 51).m_171480_().m_171488_(-1.8F, -5.0F, -0.5F, 2.0F, 10.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171419_(-6.1F, 18.0F, -1.9853F));

        // The three spokes share one offset, whose x of 6.1 cancels the wheel's -6.1. They differ
        // only by angle: -0.7854, 1.5708 and 0.7854 radians are -45, 90 and 45 degrees, and
        // together with the upright bar in the wheel itself they form a star.
        rightwheel.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171480_().m_171488_(-7.9F, -2.8891F, 3.3995F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(6.1F, -4.9571F, -0.5576F, -0.7854F, 0.0F, 0.0F));

        rightwheel.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171480_().m_171488_(-7.9F, -5.4446F, -5.4321F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(6.1F, -4.9571F, -0.5576F, 1.5708F, 0.0F, 0.0F));

        rightwheel.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171480_().m_171488_(-7.9F, -2.1005F, -3.6109F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(6.1F, -4.9571F, -0.5576F, 0.7854F, 0.0F, 0.0F));

        // This wheel repeats the right wheel's layout with the x signs flipped. Any geometry edit
        // to one wheel needs the matching sign-flipped edit on the other to keep them symmetric.
        PartDefinition leftwheel = partdefinition.m_171599_("leftwheel", CubeListBuilder.m_171558_().m_171514_(39, -12).m_171488_(1.9F, -6.0F, -6.0147F, 0.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 0).m_171488_(-0.1F, -6.0F, -6.0147F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 0).m_171488_(-0.1F, -6.0F, 5.9853F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 0).m_171488_(-0.1F, -6.0F, 3.9853F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 0).m_171488_(-0.1F, -6.0F, -4.0147F, 2.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 0).m_171488_(-0.1F, -4.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 0).m_171488_(-0.1F, 4.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 0).m_171488_(-0.1F, -6.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 0).m_171488_(-0.1F, 6.0F, -6.0147F, 2.0F, 0.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(39, -12).m_171488_(-0.1F, -6.0F, -6.0147F, 0.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 51).m_171488_(-0.2F, -5.0F, -0.5F, 2.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.1F, 18.0F, -1.9853F));

        // The offset -6.1 cancels this wheel's pivot at 6.1, the same way the right wheel's spokes
        // do.
        leftwheel.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(5.9F, -2.8891F, 3.3995F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.1F, -4.9571F, -0.5576F, -0.7854F, 0.0F, 0.0F));

        leftwheel.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(5.9F, -5.4571F, -5.3821F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.1F, -4.9571F, -0.5576F, 1.5708F, 0.0F, 0.0F));

        leftwheel.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(5.9F, -2.1005F, -3.6109F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.1F, -4.9571F, -0.5576F, 0.7854F, 0.0F, 0.0F));

        // The axle bar spans x -8.5 to 7.5. Its pivot at y 22.331 puts the bar between y 17 and
        // 19, and between z -3 and -1, centred on the wheel pivots at y 18 and z -1.9853.
        PartDefinition chassis = partdefinition.m_171599_("chassis", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-8.5F, -5.331F, -4.7461F, 16.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, 22.331F, 1.7461F));

        // With the chassis offset of 0.5 added, right covers x -4.5 to -3.5 in root space and left
        // covers 3.5 to 4.5, so the two are symmetric about the barrel's centre line.
        PartDefinition right = chassis.m_171599_("right", CubeListBuilder.m_171558_().m_171514_(54, 16).m_171480_().m_171488_(0.0F, -11.331F, -23.2461F, 1.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171419_(-5.0F, 0.0F, 18.0F));

        // Holds one 2 by 3 by 3 block for each side even though it hangs from right. Its x of 4.5
        // plus right's -5 and the chassis 0.5 sums to 0, so the blocks at 3.5 to 5.5 and -5.5 to
        // -3.5 are symmetric. The angle -2.7489 is about -157.5 degrees.
        right.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(7, 58).m_171488_(3.5F, -17.9204F, -16.5777F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(7, 58).m_171488_(-5.5F, -17.9204F, -16.5777F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.5F, -9.2881F, -22.289F, -2.7489F, 0.0F, 0.0F));

        // A 25-unit rail tilted by -0.3927 radians, or -22.5 degrees. The offsets again sum to x
        // 0, so the rail spans -5 to -4 and overlaps the outer half of the right cheek.
        right.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(12, 24).m_171480_().m_171488_(-5.0F, -1.1832F, -2.701F, 1.0F, 4.0F, 25.0F, new CubeDeformation(0.0F))
                .m_171555_(false), PartPose.m_171423_(4.5F, -9.2881F, -22.289F, -0.3927F, 0.0F, 0.0F));

        PartDefinition left = chassis.m_171599_("left", CubeListBuilder.m_171558_().m_171514_(54, 16).m_171488_(-1.0F, -11.331F, -23.2461F, 1.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, 0.0F, 18.0F));

        // Mirror of cube_r9: the offsets -4.5, 4 and 0.5 sum to 0, so this rail spans x 4 to 5.
        left.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(12, 24).m_171488_(4.0F, -1.1832F, -2.701F, 1.0F, 4.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -9.2881F, -22.289F, -0.3927F, 0.0F, 0.0F));

        // 64 and 64 are the texture width and height that all the offsets above index into.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Draws the four root parts with the same light, overlay and tint. right and left are children
     * of chassis rather than root parts, so they are not listed here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        cannon.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        rightwheel.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leftwheel.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        chassis.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    // Aims the barrel: head yaw/pitch in degrees converted to radians
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 57.295776 is the number of degrees per radian, so a yaw of 90 becomes 1.5708 and a pitch
        // of -30 becomes about -0.5236. Both values are set fresh on every call, so nothing builds
        // up between frames.
        this.cannon.f_104204_ = netHeadYaw / 57.295776F;
        this.cannon.f_104203_ = headPitch / 57.295776F;
    }
}
