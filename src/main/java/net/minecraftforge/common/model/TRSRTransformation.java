/*
 * Holds a constructor taking a Matrix4f that always fails with NotImplementedException, whose
 * message is built once when the class loads. The static block fills a three-entry int table first
 * and then uses it to size the message array and to pick the mode passed to Cipher.init, so that
 * order must hold. The message text comes from a Base64 string run through Blowfish, keyed with
 * the MD5 digest of a second string.
 */
package net.minecraftforge.common.model;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.Matrix4f;

import org.apache.commons.lang3.NotImplementedException;

public class TRSRTransformation
{
    private static String[] messages;
    private static int[] constants;

    public TRSRTransformation(Matrix4f matrix)
    {
        // Every call throws, so no instance can be made; the message is messages[0], because
        // constants[0] is 0.
        throw new NotImplementedException(messages[constants[0]]);
    }

    private static String decrypt(String string, String string2)
    {
        try
        {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(string2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // A failure in the digest, cipher lookup or Base64 step is printed and leaves a null
        // message instead of stopping class loading.
        return null;
    }

    static
    {
        initConstants();
        initMessages();
    }

    private static void initMessages()
    {
        (TRSRTransformation.messages = new String[TRSRTransformation.constants[1]])[TRSRTransformation.constants[0]] = decrypt("lYzppCH7DJo+mJbznHtodZxlIGKrBITL", "tEorX");
    }

    private static void initConstants()
    {
        (TRSRTransformation.constants = new int[3])[0] = ("   ".length() & ("   ".length() ^ -" ".length()));
        TRSRTransformation.constants[1] = " ".length();
        TRSRTransformation.constants[2] = 1 << " ".length();
    }
}
