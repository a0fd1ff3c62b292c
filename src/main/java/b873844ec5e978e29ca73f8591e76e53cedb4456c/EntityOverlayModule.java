package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class EntityOverlayModule extends Module {
   private static int[] intConstants;
   private static String[] stringConstants;

   static {
      initIntConstants();
      initStringConstants();
   }

   public EntityOverlayModule() {
      super(stringConstants[intConstants[0]], intConstants[0], ModuleCategory.RENDER);
   }

   @Override
   public void setup() {
      ArrayList<String> options = new ArrayList<>();
      options.add(stringConstants[intConstants[5]]);
      options.add(stringConstants[intConstants[6]]);
      Client.instance.setmgr.rSetting(new Setting(stringConstants[intConstants[7]], this, stringConstants[intConstants[8]], options));
   }

   @Override
   public void onEnable() {
      super.onEnable();
      Client.instance
         .notif
         .show(
            new Notification(
               NotificationIcon.RENDER,
               NotificationType.INFO,
               stringConstants[intConstants[3]],
               stringConstants[intConstants[4]],
               intConstants[1]
            )
         );
   }

   @Override
   public void onDisable() {
      super.onDisable();
      Client.instance
         .notif
         .show(
            new Notification(
               NotificationIcon.RENDER,
               NotificationType.INFO,
               stringConstants[intConstants[1]],
               stringConstants[intConstants[2]],
               intConstants[1]
            )
         );
   }

   public void renderRect(EntityLivingBase entity, float partialTicks) {
      RenderUtils.setupFor2D(entity, partialTicks);
      Gui.drawRect(31.0, -115.0, 26.0, 11.0, intConstants[18]);
      Gui.drawRect(-31.0, -115.0, -26.0, 11.0, intConstants[18]);
      Gui.drawRect(-30.0, 6.0, 30.0, 11.0, intConstants[18]);
      Gui.drawRect(-31.0, -116.0, 31.0, -109.0, intConstants[18]);
      Gui.drawRect(30.0, -115.0, 27.0, 10.0, ColorUtils.effect(1L, 0.8F, 1.0F).getRGB());
      Gui.drawRect(-30.0, -115.0, -27.0, 10.0, ColorUtils.effect(1L, 0.8F, 1.0F).getRGB());
      Gui.drawRect(-30.0, 7.0, 30.0, 10.0, ColorUtils.effect(1L, 0.8F, 1.0F).getRGB());
      Gui.drawRect(-30.0, -115.0, 30.0, -110.0, ColorUtils.effect(1L, 0.8F, 1.0F).getRGB());
      RenderUtils.disableFor2D();
   }

   public void renderKAIRI(EntityLivingBase entity, float partialTicks) {
      RenderUtils.setupFor2D(entity, partialTicks);
      RenderUtils.drawImage(
         new ResourceLocation(stringConstants[intConstants[13]]),
         intConstants[14],
         intConstants[15],
         intConstants[16],
         intConstants[17]
      );
      RenderUtils.disableFor2D();
   }

   @UpdateListener
   public void onRender(RenderEvent event) {
      if (Client.instance.setmgr.getSettingByName(stringConstants[intConstants[9]])
         .getValString()
         .equalsIgnoreCase(stringConstants[intConstants[10]])) {
         for (Object o : mc.theWorld.loadedEntityList) {
            if (EntityLivingBase.class.isInstance(o)) {
               EntityLivingBase en = (EntityLivingBase)o;
               if (en != null && en != mc.thePlayer && this.isValid(en)) {
                  this.renderRect(en, event.getPartialTicks());
               }
            }
         }
      }

      if (Client.instance.setmgr.getSettingByName(stringConstants[intConstants[11]]).getValString().equalsIgnoreCase(stringConstants[intConstants[12]])) {
         Iterator entityIterator = mc.theWorld.loadedEntityList.iterator();
         "".length();
         if (" ".length() << " ".length() << "   ".length() << (" ".length() << " ".length()) << " ".length()
            != " ".length() << " ".length() << "   ".length() << (" ".length() << " ".length()) << " ".length()) {
            return;
         }

         while (entityIterator.hasNext()) {
            Object o = entityIterator.next();
            if (o instanceof EntityLivingBase) {
               EntityLivingBase en = (EntityLivingBase)o;
               if (en != null && en != mc.thePlayer && this.isValid(en)) {
                  this.renderKAIRI(en, event.getPartialTicks());
               }
            }
         }
      }
   }

   public boolean isValid(EntityLivingBase en) {
      if (en instanceof EntityPlayer) {
         return intConstants[1] != 0;
      }
      if (en instanceof EntityArmorStand) {
         return intConstants[0] != 0;
      }
      if (en instanceof EntityMob) {
         return intConstants[0] != 0;
      }
      if (en instanceof EntityAnimal) {
         return intConstants[0] != 0;
      }
      if (en.isInvisible()) {
         return intConstants[0] != 0;
      }
      return intConstants[1] != 0;
   }

   private static String decodeXor(String str, String key) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder output = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = str.toCharArray();
      int length = chars.length;
      int i = intConstants[0];
      while (isLessThan(i, length)) {
         char ch = chars[i];
         output.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
         i++;
      }
      return String.valueOf(output);
   }

   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]),
            "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDesKeyed(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
            ""
         );
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   private static void initStringConstants() {
      stringConstants = new String[intConstants[19]];
      stringConstants[intConstants[0]] = decryptDes("", "");
      stringConstants[intConstants[1]] = decodeXor("", "");
      stringConstants[intConstants[2]] = decryptDesKeyed("", "");
      stringConstants[intConstants[3]] = decryptDesKeyed("", "");
      stringConstants[intConstants[4]] = decryptDesKeyed("", "");
      stringConstants[intConstants[5]] = decryptDesKeyed("", "");
      stringConstants[intConstants[6]] = decodeXor("", "");
      stringConstants[intConstants[7]] = decodeXor("", "");
      stringConstants[intConstants[8]] = decryptDesKeyed("", "");
      stringConstants[intConstants[9]] = decodeXor("", "");
      stringConstants[intConstants[10]] = decryptDes("", "");
      stringConstants[intConstants[11]] = decodeXor("", "");
      stringConstants[intConstants[12]] = decryptDes("", "");
      stringConstants[intConstants[13]] = decryptDes("", "");
   }

   private static void initIntConstants() {
      intConstants = new int[20];
      intConstants[0] = 0;
      intConstants[1] = 1;
      intConstants[2] = 2;
      intConstants[3] = 3;
      intConstants[4] = 4;
      intConstants[5] = 5;
      intConstants[6] = 6;
      intConstants[7] = 7;
      intConstants[8] = 8;
      intConstants[9] = 9;
      intConstants[10] = 10;
      intConstants[11] = 11;
      intConstants[12] = 12;
      intConstants[13] = 13;
      intConstants[14] = -40;
      intConstants[15] = -130;
      intConstants[16] = 75;
      intConstants[17] = 70;
      // opaque black (0xFF000000)
      intConstants[18] = -16777216;
      intConstants[19] = 14;
   }
}
